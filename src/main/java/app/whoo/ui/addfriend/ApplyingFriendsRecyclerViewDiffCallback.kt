/*
 * Compares the old and new friendship lists position by position for DiffUtil: rows count as the
 * same item when the whole values are equal, and as unchanged content when their userId matches.
 */
package app.whoo.ui.addfriend

import androidx.recyclerview.widget.DiffUtil

class ApplyingFriendsRecyclerViewDiffCallback(
    private val old: List<FriendshipListItem>,
    private val new: List<FriendshipListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size
    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].userId == new[newItemPosition].userId
    }

}
