/*
 * Shows the premium appeal as a dialog and logs analytics events for opening, closing and tapping
 * to look further, each tagged with the flow parameter from the navigation args. When the view is
 * created it also posts a recommendation through the view model. The look button navigates on to
 * the subscribe screen with the same parameter. Every dismissal sends an empty fragment result
 * under the key "SuperWhooAppeal".
 */
package app.whoo.ui.premium

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentSuperWhooAppealBinding
import app.whoo.extensions.closeSuperWhooAppeal
import app.whoo.extensions.navigate
import app.whoo.extensions.openSuperWhooAppeal
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.tapLookSuperWhoo
import app.whoo.repository.FragmentPageRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen that presents the premium subscription before the subscribe screen.
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class SuperWhooAppealFragment : Hilt_SuperWhooAppealFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentSuperWhooAppealBinding? = null
    private val binding get() = requireNotNull(_binding)

    private val viewModel: SuperWhooAppealViewModel by viewModels()

    private val args: SuperWhooAppealFragmentArgs by navArgs()

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    override fun setCurrentClassName() {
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
        _binding = FragmentSuperWhooAppealBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same param is passed to each analytics call and to the subscribe screen, so all
        // events of one flow carry it.
        val param = args.superWhooSubscribeFlowParam
        firebaseAnalytics.openSuperWhooAppeal(param)
        // Runs on every view creation, so recreating the view, for example on rotation, posts
        // again.
        viewModel.postWhooPremiumRecommend()
        binding.close.setOnSafeClickListener {
            // Only the close button logs a close event. Dismissing the dialog any other way still
            // reaches onDismiss but logs nothing.
            firebaseAnalytics.closeSuperWhooAppeal(param)
            dismiss()
        }
        binding.lookupButton.setOnSafeClickListener {
            firebaseAnalytics.tapLookSuperWhoo(param)
            navigate(SuperWhooAppealFragmentDirections.actionToSuperWhooSubscribe(param))
        }
    }

    /** Tells settings the appeal is closed, however it closes, so it takes taps again and reloads the charge. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bundle is empty, so a listener learns only that the key fired. setFragmentResult
        // delivers to a listener registered for this key on the parent fragment manager.
        setFragmentResult("SuperWhooAppeal", Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
