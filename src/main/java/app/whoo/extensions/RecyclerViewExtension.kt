/*
 * Makes a RecyclerView snap one item at a time, like a pager.
 */
package app.whoo.extensions

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.recyclerViewToViewPager() {
    setHasFixedSize(true)
    PagerSnapHelper().attachToRecyclerView(this)
}
