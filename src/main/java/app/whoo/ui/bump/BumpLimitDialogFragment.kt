/*
 * Shows a full-screen, transparent dialog that counts down the time left in a 3600-second window
 * starting at the last bump time stored in BumpPreferences. show() creates and adds the fragment,
 * and onCreateDialog makes the window edge-to-edge once it is attached. onViewCreated reads the
 * stored time and dismisses if there is none or if it lies in the future. Otherwise it starts a
 * per-second ticker, scoped to the view lifecycle, that rewrites the counter text.
 */
package app.whoo.ui.bump

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.pref.BumpPreferences
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_BumpLimitDialogFragment extending GatekeeperDialogFragment, so the injected
 * fields are set before the lifecycle callbacks below run.
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class BumpLimitDialogFragment : Hilt_BumpLimitDialogFragment() {

    @Inject
    lateinit var bumpPreferences: BumpPreferences

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    companion object {
        val TAG: String = BumpLimitDialogFragment::class.java.simpleName

        fun show(fragmentManager: FragmentManager) {
            val fragment = BumpLimitDialogFragment().apply {
                // An empty bundle keeps arguments non-null.
                arguments = bundleOf()
            }
            fragment.show(fragmentManager, TAG)
        }
    }

    override fun setCurrentClassName() {
        val className = javaClass.simpleName
        fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bump_limit, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        return object : ComponentDialog(requireContext(), R.style.TranslucentDialog) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()

                // dialogがattachされたあとでしか見つけられない
                dialog?.window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    setDimAmount(0f)
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars =
                        false
                    // Back press may cancel the dialog, while setCanceledOnTouchOutside(false)
                    // below keeps taps outside the content from closing it.
                    this@BumpLimitDialogFragment.isCancelable = true
                }
                dialog?.setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lastBump = bumpPreferences.getLastBumpTime()
        if (lastBump == null || Date().time < lastBump.time) {
            dismissAllowingStateLoss()
            return
        }
        // Seconds left in the window: a bump 600 s ago gives 3600 - 600 = 3000. Once more than
        // 3600 s have passed this is zero or negative, so the flow emits nothing and the counter
        // keeps its layout text.
        val seconds = 3600 - (Date().time - lastBump.time) / 1000

        val closeView: TextView = view.findViewById(R.id.close)!!
        closeView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val counterView: TextView = view.findViewById(R.id.counter)!!
        // Collection is cancelled when the view is destroyed, so the ticker never writes to a
        // detached counterView.
        viewLifecycleOwner.lifecycleScope.launch {
            // Ticks once per second until the remaining time runs out
            flow<Unit> {
                var count = seconds
                while (count > 0) {
                    emit(Unit)
                    delay(1000)
                    count--
                }
            }.collect {
                // This is recomputed from the clock on each tick rather than from count, so late
                // ticks don't skew the shown time. For 3000 s, minutes = 3000 % 3600 / 60 = 50 and
                // seconds = 0, giving 00:50:00.
                val remainingSeconds = 3600 - (Date().time - lastBump.time) / 1000
                val minutes = remainingSeconds % 3600/60
                val seconds = remainingSeconds % 60
                counterView.text = String.format("00:%02d:%02d", minutes, seconds)
            }
        }
    }
}
