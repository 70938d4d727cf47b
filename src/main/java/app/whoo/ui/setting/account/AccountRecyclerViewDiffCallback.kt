/*
 * Tells DiffUtil how two AccountPage lists differ. Rows match by enum identity, so the diff picks
 * up insertions, removals and moves.
 */
package app.whoo.ui.setting.account

import androidx.recyclerview.widget.DiffUtil

class AccountRecyclerViewDiffCallback(
    private val old: List<AccountPage>,
    private val new: List<AccountPage>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] === new[newItemPosition]

    /**
     * Matched rows are always the same constant, so this returns true for each of them.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].item == new[newItemPosition].item
}
