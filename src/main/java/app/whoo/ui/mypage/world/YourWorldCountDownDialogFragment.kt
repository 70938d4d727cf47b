/*
 * Shows a full-screen, transparent dialog that counts down the time left until an unlock, based on
 * a registration timestamp. newInstance stores the timestamp in the fragment arguments, and a lazy
 * property reads it back. onViewCreated then refreshes the title once a second while the view is
 * resumed, until RegisteredTime reports the unlock. The two page overrides write this class's
 * simple name into the shared page repository or reset it.
 */
package app.whoo.ui.mypage.world

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.DialogYourWorldCountdownBinding
import app.whoo.extensions.setScaleAnimation
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperDialogFragment::class)
class YourWorldCountDownDialogFragment : Hilt_YourWorldCountDownDialogFragment() {

    companion object {
        private const val KEY_REGISTERED_TIME = "KEY_REGISTERED_TIME"

        fun newInstance(
            registeredTime: Long
        ): YourWorldCountDownDialogFragment =
            YourWorldCountDownDialogFragment().apply {
                // Keeping the timestamp in the arguments bundle lets it be restored when the
                // fragment is recreated.
                arguments = bundleOf(
                    KEY_REGISTERED_TIME to registeredTime
                )
            }
    }

    private var _binding: DialogYourWorldCountdownBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView assigns _binding.
     */
    private val binding: DialogYourWorldCountdownBinding
        get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val registeredTime: Long by lazy {
        // getLong returns 0 for a missing key, so this only fails when the arguments themselves
        // are null.
        requireNotNull(arguments?.getLong(KEY_REGISTERED_TIME))
    }


    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        return object : ComponentDialog(requireContext(), currentWhooColor.getFragmentTheme(this)) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                // Clears the background and dimming and fills the screen, so the layout draws its
                // own full-screen backdrop under a translucent status bar.
                dialog?.window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                    setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    setDimAmount(0F)
                    // Lets content lay out behind the system bars, and keeps status bar icons
                    // light so they stay visible.
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars =
                        false
                }
                // Tapping outside cannot close the dialog, so the close card is the only way out.
                dialog?.setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogYourWorldCountdownBinding.inflate(inflater, container, false).apply {
            // Lets data-binding expressions in the layout observe lifecycle-aware data.
            lifecycleOwner = this@YourWorldCountDownDialogFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentWhooColor.runIfNeon { binding.closeCardView.setBackgroundResource(R.drawable.background_neon_purple) }

        binding.closeCardView.setScaleAnimation(viewLifecycleOwner.lifecycleScope) {
            dismiss()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val time = RegisteredTime(registeredTime)
            // The loop is cancelled whenever the view leaves RESUMED and is relaunched on each
            // return, so the title is recomputed as soon as the dialog is visible again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    // The unlock check runs before each update, so an already-passed time shows
                    // 00:00:00 rather than a negative remainder.
                    if (time.isYourWorldUnlocked()) {
                        binding.title.text = "00:00:00"
                        break
                    }

                    binding.title.text =
                        time.getUnlockYourWorldRemainingTime()
                    // One tick per second; for example, the title goes from 00:00:05 to 00:00:04
                    // after one delay.
                    delay(1000)
                }
            }
        }
    }
}
