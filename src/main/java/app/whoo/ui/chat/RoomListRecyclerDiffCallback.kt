package app.whoo.ui.chat

import androidx.recyclerview.widget.DiffUtil

class RoomListRecyclerDiffCallback(
    private val old: List<RoomListItem>,
    private val new: List<RoomListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }
}
