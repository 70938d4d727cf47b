/*
 * Tells DiffUtil how two lists of recommendations differ so the nested recommendation list updates
 * only changed rows. A row keeps its identity through equality, and its contents count as
 * unchanged when the user id and the button's enabled, loading and text state all agree.
 */
package app.whoo.ui.user

import androidx.recyclerview.widget.DiffUtil

import app.whoo.model.UserPageItem

class RecommendationRecyclerDiffCallback(
    private val old: List<UserPageItem.Recommendation>,
    private val new: List<UserPageItem.Recommendation>
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses ==, so the item's own equals decides identity; when it returns false, DiffUtil
        // reports a removal plus an insertion instead of a change.
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].userId == new[newItemPosition].userId &&
                old[oldItemPosition].buttonStatus.isEnable == new[newItemPosition].buttonStatus.isEnable &&
                old[oldItemPosition].buttonStatus.isLoading == new[newItemPosition].buttonStatus.isLoading &&
                old[oldItemPosition].buttonStatus.buttonText == new[newItemPosition].buttonStatus.buttonText
    }
}
