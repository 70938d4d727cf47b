/*
 * Toggles sheet scrolling by pager page: any page but 0 enables it and page 0 disables it.
 */
package app.whoo.ui.stamp

import app.whoo.ui.component.ScrollableLinearLayoutManager

/**
 * 選択されたページに応じてスタンプシートのスクロール可否を切り替え、アニメーションを開始する
 */
internal suspend fun onStampPageSelected(
    position: Int,
    adapter: StampCameraPagerAdapter,
    fragment: StampFragment,
    layoutManager: ScrollableLinearLayoutManager
) {
    if (position != 0) {
        // The animation plays only when switching from non-scrollable, so later selections of
        // other pages don't replay it.
        if (!layoutManager.isScrollable) {
            layoutManager.isScrollable = true
            fragment.startAnimation(1, 2)
        }
    } else {
        // On page 0 the animation plays only while the adapter says the camera hasn't been viewed.
        if (!adapter.isCameraViewed()) {
            fragment.startAnimation(1, 0)
        }

        layoutManager.isScrollable = false
    }
}
