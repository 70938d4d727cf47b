package app.whoo.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.whoo.databinding.BottomSheetHandleBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/*
 * Half modals: a screen's "contents" view is a bottom sheet inside the screen's CoordinatorLayout
 * (or, when it has no such parent, the sheet of the screen's BottomSheetDialog). Heights are
 * ratios of the display height.
 */

/**
 * The bottom-sheet behavior that moves [contents]: its own behavior inside a CoordinatorLayout
 * (installed when the layout gives none), else the behavior of this fragment's BottomSheetDialog.
 */
private fun Fragment.halfModalBehavior(contents: View): BottomSheetBehavior<View>? {
    val params = contents.layoutParams
    if (params is CoordinatorLayout.LayoutParams) {
        if (params.behavior !is BottomSheetBehavior<*>) {
            params.behavior = BottomSheetBehavior<View>()
            contents.layoutParams = params
        }
        return BottomSheetBehavior.from(contents)
    }
    @Suppress("UNCHECKED_CAST")
    return ((this as? DialogFragment)?.dialog as? BottomSheetDialog)?.behavior as? BottomSheetBehavior<View>
}

/**
 * Makes the dialog's own sheet fill the screen without moving, so only the inner contents slide.
 */
private fun Fragment.holdDialogSheetOpen(contents: View) {
    val dialog = (this as? DialogFragment)?.dialog as? BottomSheetDialog ?: return
    if (contents.layoutParams !is CoordinatorLayout.LayoutParams) return
    dialog.behavior.skipCollapsed = true
    dialog.behavior.isDraggable = false
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    dialog.findViewById<FrameLayout>(app.whoo.R.id.design_bottom_sheet)?.let {
        it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

private fun View.applyScheme(backgroundScheme: BackgroundScheme?, isFull: Boolean) {
    backgroundScheme ?: return
    setBackgroundResource(if (isFull) backgroundScheme.fullBackground else backgroundScheme.halfBackground)
}

/**
 * Opens a screen of the navigation graph as a half modal: [contents] rises to [heightRatio] of the
 * display (at most [maxHeightRatio] when that is above 0), [closeButton] and a drag down close it,
 * and [closeListener] runs once when it has closed. [openListener] runs when it is fully open,
 * [editTextToFocus] gets the focus and the keyboard then.
 */
fun Fragment.openNavigationHalfModal(
    contents: View,
    background: Drawable? = null,
    heightRatio: Float = 1f,
    maxHeightRatio: Float = 1f,
    closeButton: View? = null,
    handle: BottomSheetHandleBinding? = null,
    closeListener: () -> Unit = {},
    openListener: () -> Unit = {},
    editTextToFocus: EditText? = null,
    backgroundScheme: BackgroundScheme? = null,
) {
    val behavior = halfModalBehavior(contents) ?: return
    holdDialogSheetOpen(contents)
    background?.let { (contents.parent as? View)?.background = it }

    val displayHeight = resources.displayMetrics.heightPixels
    val maxHeight = if (maxHeightRatio > 0f) (displayHeight * maxHeightRatio).toInt() else displayHeight
    val sheetHeight = (displayHeight * heightRatio).toInt().coerceAtMost(maxHeight)
    val params = contents.layoutParams
    if (params != null) {
        params.height = sheetHeight
        contents.layoutParams = params
        behavior.maxHeight = maxHeight
    } else {
        // Not laid out in a parent yet: the sheet's own height limit sizes it.
        behavior.maxHeight = sheetHeight
    }
    behavior.isFitToContents = true
    behavior.skipCollapsed = true
    behavior.isHideable = true
    contents.applyScheme(backgroundScheme, heightRatio >= 1f)
    handle?.root?.visibility = View.VISIBLE

    var isClosed = false
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    openListener()
                    editTextToFocus?.let {
                        it.requestFocus()
                        it.showKeyboard()
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    if (!isClosed) {
                        isClosed = true
                        contents.hideKeyboard()
                        closeListener()
                        closeHalfModalScreen()
                    }
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
    closeButton?.setOnClickListener { behavior.state = BottomSheetBehavior.STATE_HIDDEN }
    contents.post { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
}

/** Leaves the screen: dismisses a dialog screen, else pops it from the back stack. */
private fun Fragment.closeHalfModalScreen() {
    if (!isAdded) return
    if (this is DialogFragment && dialog != null) {
        dismissAllowingStateLoss()
    } else if (!parentFragmentManager.isStateSaved) {
        parentFragmentManager.popBackStack()
    }
}

/**
 * Sets [contents] up as a half modal that stays hidden until openHalfModal: it opens to
 * [heightRatio] of the display and can be dragged up to the full height (the whole screen when
 * [isFullScreen]). [onSlide] gets 0 at the half height and 1 fully open; [onDragStarted] runs when
 * a drag starts; [bottomBar] stays on the bottom of the screen while the sheet moves; [topView]
 * fades out as the sheet rises over it.
 */
fun Fragment.settingHalfModal(
    contents: View,
    heightRatio: Float = 0.5f,
    closeButton: View? = null,
    handle: BottomSheetHandleBinding? = null,
    closeListener: () -> Unit = {},
    openListener: () -> Unit = {},
    onDragStarted: () -> Unit = {},
    onSlide: (Float) -> Unit = {},
    isFullScreen: Boolean = false,
    bottomBar: View? = null,
    topView: View? = null,
    backgroundScheme: BackgroundScheme? = null,
) {
    val behavior = halfModalBehavior(contents) ?: return
    holdDialogSheetOpen(contents)
    val displayHeight = resources.displayMetrics.heightPixels
    if (isFullScreen) {
        contents.layoutParams?.let {
            it.height = displayHeight
            contents.layoutParams = it
        }
    }
    behavior.isFitToContents = false
    behavior.halfExpandedRatio = heightRatio.coerceIn(0.01f, 0.99f)
    behavior.isHideable = true
    behavior.skipCollapsed = true
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
    contents.applyScheme(backgroundScheme, false)
    handle?.root?.visibility = View.VISIBLE

    var isOpened = false
    val slideAction = onSlide
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> onDragStarted()
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    isOpened = true
                    contents.applyScheme(backgroundScheme, false)
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    isOpened = true
                    contents.applyScheme(backgroundScheme, isFullScreen)
                    openListener()
                }
                BottomSheetBehavior.STATE_HIDDEN -> if (isOpened) {
                    isOpened = false
                    closeListener()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Above the half height the offset runs from halfExpandedRatio to 1; it is rescaled
            // to 0..1 for the caller. Below it the sheet is closing and the caller gets 0.
            val half = behavior.halfExpandedRatio
            val offset = if (slideOffset <= half) 0f else ((slideOffset - half) / (1f - half)).coerceIn(0f, 1f)
            slideAction(offset)
            topView?.alpha = 1f - offset
            bottomBar?.let {
                val parentHeight = (bottomSheet.parent as? View)?.height ?: displayHeight
                it.translationY = (parentHeight - bottomSheet.top - bottomSheet.height).toFloat()
                    .coerceAtMost(0f)
            }
        }
    })
    closeButton?.setOnClickListener { behavior.state = BottomSheetBehavior.STATE_HIDDEN }
}

/**
 * Opens a half modal set up by settingHalfModal to its half height. By now a dialog holds the
 * screen's view, so its sheet can be made to fill the screen.
 */
fun Fragment.openHalfModal(
    contents: View,
    closeButton: View? = null,
    handle: BottomSheetHandleBinding? = null,
    backgroundScheme: BackgroundScheme? = null,
) {
    val behavior = halfModalBehavior(contents) ?: return
    holdDialogSheetOpen(contents)
    contents.applyScheme(backgroundScheme, false)
    handle?.root?.visibility = View.VISIBLE
    closeButton?.setOnClickListener { behavior.state = BottomSheetBehavior.STATE_HIDDEN }
    contents.post { behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED }
}

/**
 * Sets [contents] up as the stamp sheet: hidden until openStampModal, then shown at [heightRatio]
 * of the display and draggable up to [maxHeightWeight] of it.
 */
fun Fragment.settingStampModal(
    contents: View,
    heightRatio: Float = 0.4f,
    maxHeightWeight: Float = 1f,
) {
    val behavior = halfModalBehavior(contents) ?: return
    holdDialogSheetOpen(contents)
    val displayHeight = resources.displayMetrics.heightPixels
    val maxHeight = (displayHeight * maxHeightWeight.coerceAtLeast(heightRatio)).toInt()
    contents.layoutParams?.let {
        it.height = maxHeight
        contents.layoutParams = it
    }
    behavior.isFitToContents = true
    behavior.peekHeight = (displayHeight * heightRatio).toInt()
    behavior.maxHeight = maxHeight
    behavior.isHideable = true
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
}

/** Shows a sheet set up by settingStampModal (or settingHalfModal) at its first height. */
fun View.openStampModal() {
    val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> ?: return
    post {
        behavior.state = when {
            // A sheet set up by settingHalfModal opens to its half height.
            !behavior.isFitToContents -> BottomSheetBehavior.STATE_HALF_EXPANDED
            behavior.peekHeight >= behavior.maxHeight && behavior.maxHeight > 0 -> BottomSheetBehavior.STATE_EXPANDED
            else -> BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
