/*
 * Asks for another page when the last visible row nears the list's end. A loading flag and the
 * last seen item count let one request fire each time the list grows. A shrunk list restarts the
 * tracking.
 */
package app.whoo.ui.userpage

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class UserPageRecyclerViewPagingListener constructor(
    private val reachBottomListener: ReachBottomListener,
    private val pendingLinearLayoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    interface ReachBottomListener {
        fun onReachBottom()
    }

    private var pendingCurrentPage: Int = STARTING_PAGE_INDEX
    private var pendingTotalItemCount: Int = 0
    /**
     * Starts true, so nothing fires until the first items raise the count.
     */
    private var loading: Boolean = true

    override fun onScrolled(pendingView: RecyclerView, dx: Int, dy: Int) {
        val itemCount = pendingLinearLayoutManager.itemCount
        val lastVisibleItemPosition = pendingLinearLayoutManager.findLastVisibleItemPosition()

        // A smaller count means the data was replaced.
        if (itemCount < pendingTotalItemCount) {
            pendingCurrentPage = STARTING_PAGE_INDEX
            pendingTotalItemCount = itemCount
            if (itemCount == 0) {
                loading = true
            }
        }

        if (loading && itemCount > pendingTotalItemCount) {
            loading = false
            pendingTotalItemCount = itemCount
        }

        // Example: with 20 items and row 18 last visible, 18 + 3 = 21 > 20, so the next page is
        // requested.
        if (!loading && lastVisibleItemPosition + PREFETCH_ITEM_POSITION > itemCount) {
            pendingCurrentPage++
            reachBottomListener.onReachBottom()
            loading = true
        }
    }

    companion object {
        private const val STARTING_PAGE_INDEX = 0
        private const val PREFETCH_ITEM_POSITION = 3
    }
}
