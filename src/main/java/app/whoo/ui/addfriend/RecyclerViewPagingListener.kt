/*
 * Watches a RecyclerView's scrolling and calls onReachBottom once the last visible row comes
 * within prefetchItemPosition of the end. After each call it waits until the item count grows
 * before it may call again.
 */
package app.whoo.ui.addfriend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPagingListener(
    private val reachBottomListener: ReachBottomListener,
    private val pendingLinearLayoutManager: LinearLayoutManager,
    private val prefetchItemPosition: Int
) : RecyclerView.OnScrollListener() {

    companion object {
        private const val STARTING_PAGE_INDEX = 0
    }

    interface ReachBottomListener {
        fun onReachBottom()
    }

    private var pendingCurrentPage = STARTING_PAGE_INDEX
    private var pendingTotalItemCount = 0

    /**
     * Starts true, so no load is asked for until the first items arrive and are recorded.
     */
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = pendingLinearLayoutManager.itemCount
        val lastVisibleItemPosition = pendingLinearLayoutManager.findLastVisibleItemPosition()

        // The list shrank, so it was reset
        when {
            totalItemCount < pendingTotalItemCount -> {
                pendingCurrentPage = STARTING_PAGE_INDEX
                pendingTotalItemCount = totalItemCount
                // An emptied list waits again for its first items before any load is asked for.
                if (totalItemCount == 0) {
                    loading = true
                }
            }
        }
        // New items arrived, so the pending load is done
        when {
            loading && totalItemCount > pendingTotalItemCount -> {
                loading = false
                pendingTotalItemCount = totalItemCount
            }
        }

        when {
            // Example: with 20 items, prefetch 3 and last visible 18, 21 > 20 asks for more; if no
            // items follow, loading stays true and no further call is made.
            !loading && lastVisibleItemPosition + prefetchItemPosition > totalItemCount -> {
                pendingCurrentPage++
                reachBottomListener.onReachBottom()
                loading = true
            }
        }
    }
}
