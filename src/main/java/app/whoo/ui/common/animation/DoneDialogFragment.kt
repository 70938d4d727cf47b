/*
 * Shows a one-shot check animation in a dialog and pops itself off the navigation back stack when
 * the animation ends. The binding exists only between onCreateView and onDestroyView.
 * setCurrentClassName records this class name as the current page, and setPreClassName calls
 * setCurrentPage with no arguments.
 */
package app.whoo.ui.common.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentDoneBinding
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog form of DoneFragment: plays the check animation once, then closes itself.
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class DoneDialogFragment : Hilt_DoneDialogFragment() {

    private var _binding: FragmentDoneBinding? = null
    /**
     * checkNotNull makes any access outside the view's lifetime throw instead of returning null.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lottie.setAnimation(R.raw.check)
        binding.lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The back stack is popped through the NavController rather than by calling
                // dismiss, so this destination is removed from navigation.
                findNavController().popBackStack()
            }
        })
        binding.lottie.playAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
