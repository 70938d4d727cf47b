/*
 * Compares old and new stamp-sheet product lists so DiffUtil can compute RecyclerView updates.
 */
package app.whoo.ui.setting.account.stamp

import androidx.recyclerview.widget.DiffUtil

import app.whoo.api.response.StampSheetProducts

class ShopRecyclerViewItemsDiffCallback(
    private val old: MutableList<StampSheetProducts>,
    private val new: List<StampSheetProducts>
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    /**
     * Items count as the same only when the whole objects are equal.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition] == new[newItemPosition]

    /**
     * DiffUtil calls this only for pairs already matched, and here contents are judged by id
     * alone.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].id == new[newItemPosition].id
}
