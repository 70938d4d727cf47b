/*
 * Base bottom sheet dialog fragment that takes over window inset handling for its whole view chain
 * and removes the dialog's dim. Subclasses supply getContent() and may override
 * onApplyWindowInsets, whose default clears the content's top padding.
 */
package app.whoo.common

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

abstract class EtoEBottomSheetDialogFragment : GatekeeperBottomSheetDialogFragment() {
	abstract override fun getContent(): View

	protected open fun onApplyWindowInsets(insets: WindowInsetsCompat) {
		val content = getContent()
		content.setPadding(content.paddingLeft, 0, content.paddingRight, content.paddingBottom)
	}

	@CallSuper
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Walks from the root view up through every ancestor, turning off fitsSystemWindows and
		// consuming insets at each level.
		var view: View? = view
		while (view != null) {
			view.fitsSystemWindows = false
			ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
				onApplyWindowInsets(insets)
				WindowInsetsCompat.CONSUMED
			}
			view = if (view.parent is View) view.parent as View else null
		}
		dialog?.window?.setDimAmount(0f)
	}
}
