/*
 * Tells a list differ which friend selections match: the same userId means the same row, and full
 * data-class equality, including checked, means unchanged.
 */
package app.whoo.ui.message

import androidx.recyclerview.widget.DiffUtil

object FriendSelectionComparator : DiffUtil.ItemCallback<FriendSelection>() {
    override fun areItemsTheSame(oldItem: FriendSelection, newItem: FriendSelection): Boolean {
        return oldItem.user.userId == newItem.user.userId
    }

    override fun areContentsTheSame(oldItem: FriendSelection, newItem: FriendSelection): Boolean {
        return oldItem == newItem
    }
}
