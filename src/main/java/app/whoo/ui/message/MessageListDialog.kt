/*
 * Gives the message list dialog a full-screen, edge-to-edge window: once attached, it clears the
 * background and dim, stretches the window to match its parent, makes the status bar translucent
 * and keeps status bar icons light.
 */
package app.whoo.ui.message

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class MessageListDialog(
  private val fragment: MessageListFragment,
  context: Context,
  themeResId: Int,
) : ComponentDialog(context, themeResId) {
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Acts on the window of fragment.dialog, which need not be this dialog's own; if there is no
    // dialog or window, nothing changes.
    fragment.dialog?.window?.let { window ->
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
      window.setFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
      )
      window.setDimAmount(0f)

      WindowCompat.setDecorFitsSystemWindows(window, false)

      val controller = WindowInsetsControllerCompat(window, window.decorView)
      controller.isAppearanceLightStatusBars = false
    }
  }
}
