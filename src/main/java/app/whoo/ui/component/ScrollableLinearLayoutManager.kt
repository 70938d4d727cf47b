/*
 * Vertical linear layout manager whose vertical scrolling can be switched off at runtime through
 * isScrollable.
 */
package app.whoo.ui.component

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollableLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    var isScrollable = true

    override fun canScrollVertically() = isScrollable
}
