/*
 * Compares two user page lists, made of header and friend-recommendation entries, for DiffUtil.
 * Both checks branch on the subtype of the old entry. A recommendation block is matched by how
 * many of its users have an enabled button and how many are loading. A header is matched by
 * equality.
 */
package app.whoo.ui.user

import androidx.recyclerview.widget.DiffUtil

import app.whoo.model.UserPageItem

class UserPageItemRecyclerDiffCallback(
    private val old: List<UserPageItem>,
    private val new: List<UserPageItem>
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items of different subtypes at the compared positions are never the same item.
        return when (val item = old[oldItemPosition]) {
            is UserPageItem.FriendRecommendation -> {
                // A header at the new position means the entries differ, so this returns false
                // instead of casting.
                val newItem = new[newItemPosition] as? UserPageItem.FriendRecommendation ?: return false
                val oldClicked =
                    item.users.count { it.buttonStatus.isEnable }
                val newClicked =
                    newItem.users.count { it.buttonStatus.isEnable }

                // Example: an old block with 3 enabled buttons and a new one with 2 fail here, and
                // the loading counts are never computed.
                if (oldClicked != newClicked) {
                    false
                } else {
                    val oldLoading =
                        item.users.count { it.buttonStatus.isLoading }
                    val newLoading =
                        newItem.users.count { it.buttonStatus.isLoading }
                    oldLoading == newLoading
                }
            }
            is UserPageItem.Header -> {
                old[oldItemPosition] == new[newItemPosition]
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val item = old[oldItemPosition]) {
            is UserPageItem.FriendRecommendation -> {
                // Only the number of users decides here; with equal sizes the block counts as
                // unchanged even if the users themselves differ.
                item.users.size == (new[newItemPosition] as UserPageItem.FriendRecommendation).users.size
            }
            is UserPageItem.Header -> {
                // Only the relation resource id is compared; the images and texts of the header
                // are not checked.
                item.relation == (new[newItemPosition] as UserPageItem.Header).relation
            }
        }
    }
}
