/*
 * Snaps the camera switcher back to its center page after a swipe. When scrolling goes idle, it
 * waits 500 ms and checks the first visible page. If that page is not CENTER_POSITION, it swaps
 * the adapter's center and outer types and jumps back to the center.
 */
package app.whoo.ui.stamp

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StampCameraPagerScrollListener(
    private val cameraSwitchPager: RecyclerView,
    private val coroutineScope: LifecycleCoroutineScope,
) : RecyclerView.OnScrollListener() {

    private var job: Job? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Cancelling the previous job means only the latest idle state runs the check.
            job?.cancel()
            // Once scrolling settles, swap the items and move back to the center page
            job = coroutineScope.launch {
                delay(500)
                // The casts require a LinearLayoutManager and a StampCameraPagerAdapter, and any
                // other type throws ClassCastException.
                val firstVisiblePosition =
                    (cameraSwitchPager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (firstVisiblePosition != StampCameraPagerAdapter.CENTER_POSITION) {
                    (cameraSwitchPager.adapter as StampCameraPagerAdapter).switchCenterViewType()
                    cameraSwitchPager.scrollToPosition(StampCameraPagerAdapter.CENTER_POSITION)
                }
            }
        }
    }
}
