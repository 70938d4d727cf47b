/*
 * Compares an old and a new friends list for DiffUtil, which passes positions within the sizes
 * reported here.
 */
package app.whoo.ui.userpage

import androidx.recyclerview.widget.DiffUtil
import app.whoo.model.UserWithFriendState

class UserPageFriendsListRecyclerViewDiffCallback constructor(
    private val oldList: List<UserWithFriendState>,
    private val newList: List<UserWithFriendState>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Rows count as the same item only when the whole entries are equal under ==.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents match when the user id and the friend state both match.
        return oldList[oldItemPosition].user.id == newList[newItemPosition].user.id &&
                oldList[oldItemPosition].friendState == newList[newItemPosition].friendState
    }


}
