/*
 * Plays a check-mark Lottie animation once the view exists and, when it ends, navigates onward to
 * a destination chosen by the "from" navigation argument. The view binding lives only between
 * onCreateView and onDestroyView. The page repository is told the current and previous screen
 * through the two overridden name hooks. While the screen is resumed, an enabled back-press
 * callback swallows the system back button, so pressing back does not leave the screen before the
 * animation-driven navigation runs.
 */
package app.whoo.ui.common.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentDoneBinding
import app.whoo.extensions.navigate
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.top.permission.always.From
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperFragment::class)
class DoneFragment : Hilt_DoneFragment() {

    private var _binding: FragmentDoneBinding? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Throws IllegalStateException if read before onCreateView has set _binding or after
     * onDestroyView has cleared it.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setCurrentClassName() {
        // Records this fragment's simple class name as the current page, passing null as the
        // second value.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    private val args: DoneFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is looked up by id on the inflated view rather than through the binding. The !!
        // fails fast if the layout has no view with that id.
        val lottie = view.findViewById<LottieAnimationView>(R.id.lottie)!!
        fromStamp(lottie) {
            // Branches on the argument's variant. A monitoring-spot setup goes to that user's spot
            // list and a check-in from maps goes to the map. Both Login and NewRegister go to the
            // always-permission screen.
            when (val from = args.from) {
                is From.SettingMonitoringSpot -> this@DoneFragment.navigate(DoneFragmentDirections.actionToMonitoringSpotList(from.userId))
                From.CheckInMaps -> this@DoneFragment.navigate(DoneFragmentDirections.actionToMap())
                From.Login -> this@DoneFragment.navigate(DoneFragmentDirections.actionToPermissionAlways())
                From.NewRegister -> this@DoneFragment.navigate(DoneFragmentDirections.actionToPermissionAlways())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The callback is registered enabled, so it consumes back presses while this screen is shown.
        backPressedCallback?.remove()
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            // Do nothing.
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released, since the fragment can
        // outlive its view.
        _binding = null
    }

    private fun fromStamp(lottie: LottieAnimationView, onComplete: () -> Unit) {
        lottie.setAnimation(R.raw.check)
        // onComplete runs from onAnimationEnd, so navigation waits until the animation has
        // finished playing.
        lottie.addAnimatorListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onComplete()
            }
        })
        lottie.playAnimation()
    }
}
