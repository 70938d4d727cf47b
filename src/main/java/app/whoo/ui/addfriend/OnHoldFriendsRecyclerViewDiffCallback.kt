/*
 * Tells DiffUtil how two FriendshipListItem lists differ by position.
 */
package app.whoo.ui.addfriend

import androidx.recyclerview.widget.DiffUtil

class OnHoldFriendsRecyclerViewDiffCallback(
    private val old: List<FriendshipListItem>,
    private val new: List<FriendshipListItem>
): DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    /**
     * Identity is full equality, so any changed field makes a new item.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = old[oldItemPosition] == new[newItemPosition]

    /**
     * Content match compares only userId.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = (old[oldItemPosition].userId == new[newItemPosition].userId)
}
