package app.whoo.ui.mypage

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the best friend icons of the horizontal list on the my page: a gap after
 * every item but the last.
 */
class BestFriendsItemDecoration(fragment: Fragment) : RecyclerView.ItemDecoration() {

    private val spacing = (8 * fragment.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.right = if (position != RecyclerView.NO_POSITION && position < last) spacing else 0
    }
}
