/*
 * Shows a simple screen whose only action is the OK button, which pops the parent fragment
 * manager's back stack to dismiss it. The view binding lives only between onCreateView and
 * onDestroyView. The two page hooks from the base class record this class's simple name in
 * FragmentPageRepository, or reset it through the no-argument call.
 */
package app.whoo.ui.yourworld

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentRecommendYourWorldBinding
import app.whoo.extensions.setScaleAnimation
import app.whoo.repository.FragmentPageRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class RecommendYourWorldFragment : Hilt_RecommendYourWorldFragment() {

    private var _binding: FragmentRecommendYourWorldBinding? = null
    /**
     * checkNotNull throws IllegalStateException if binding is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject lateinit var fragmentPageRepository: FragmentPageRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecommendYourWorldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle scope is passed rather than the fragment's, so any work it starts is
        // tied to this view.
        binding.okButton.setScaleAnimation(viewLifecycleOwner.lifecycleScope) {
            parentFragmentManager.popBackStack()
        }
    }
}
