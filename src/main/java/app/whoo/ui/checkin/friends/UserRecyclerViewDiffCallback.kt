/*
 * Diffs two user lists for DiffUtil, comparing ids for both identity and contents. A user whose
 * other fields change under the same id is reported as unchanged and is not rebound.
 */
package app.whoo.ui.checkin.friends

import androidx.recyclerview.widget.DiffUtil

import app.whoo.api.response.User

class UserRecyclerViewDiffCallback(
    private val old: List<User>,
    private val new: List<User>
) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].id == new[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]

        // Matching ids alone count as equal contents, so display changes never trigger a change
        // notification.
        return oldItem.id == newItem.id
    }

}
