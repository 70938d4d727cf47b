/*
 * Dialog with a message and a close control only. It reports itself to FragmentPageRepository like
 * the other browse screens and has no view model.
 */
package app.whoo.ui.mypage.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentNotBrowsedTodayBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog shown from my page when nobody has viewed the user's page today.
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class NotBrowsedFragment : Hilt_NotBrowsedFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentNotBrowsedTodayBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException outside the view's lifetime.
     */
    private val binding get() = requireNotNull(_binding)

    override fun setCurrentClassName() {
        // Records this screen's simple class name, with null as the second argument.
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
        _binding = FragmentNotBrowsedTodayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing is the dialog's only action.
        binding.closeView.setOnSafeClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dismissed dialog's views can be freed.
        _binding = null
    }
}
