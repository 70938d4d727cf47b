/*
 * Diffs two string lists for DiffUtil, using equality for both identity and contents. A changed
 * string is therefore reported as a removal plus an insertion rather than an in-place update.
 */
package app.whoo.ui.checkin.friends

import androidx.recyclerview.widget.DiffUtil

class CheckRecyclerViewDiffCallback(
    private val old: List<String>,
    private val new: List<String>
) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition] == new[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]

        return oldItem == newItem
    }

}
