/*
 * Shows the subscription-completed dialog with two exits: close dismisses it, and the lets-go
 * button navigates to the premium feature list. It holds no view model; the binding is its only
 * state and is cleared with the view.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentSuperWhooSubscriptionCompletedBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen shown after a premium subscription is completed.
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class SuperWhooSubscriptionCompletedFragment : Hilt_SuperWhooSubscriptionCompletedFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentSuperWhooSubscriptionCompletedBinding? = null
    /**
     * Throws when read outside the view's lifetime.
     */
    private val binding get() = requireNotNull(_binding)

    override fun setCurrentClassName() {
        // Records this class's simple name as the current page, with null as the second argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSuperWhooSubscriptionCompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnSafeClickListener { dismiss() }
        binding.letsGoButton.setOnSafeClickListener {
            navigate(SuperWhooSubscriptionCompletedFragmentDirections.actionToSuperWhooFeatureList())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
