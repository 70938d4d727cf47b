/*
 * Shows the members picked so far as a row of icons, each with a remove control, and hands the
 * tapped member to onClickDelete so the caller decides how removal changes the list. Rows are
 * matched across submitted lists by userId, so a kept member keeps its row and only a changed one
 * is redrawn.
 */
package app.whoo.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.whoo.databinding.LayoutSelectedMemberItemBinding
import app.whoo.model.RoomInfo

import com.bumptech.glide.Glide

class SelectedMemberAdapter(
    private val onClickDelete: (RoomInfo.MessageUser) -> Unit
) : ListAdapter<RoomInfo.MessageUser, SelectedMemberAdapter.SelectedMemberViewHolder>(useridCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedMemberViewHolder {
        return SelectedMemberViewHolder(
            LayoutSelectedMemberItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SelectedMemberViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item, onClickDelete)
    }

    class SelectedMemberViewHolder(
        private val binding: LayoutSelectedMemberItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoomInfo.MessageUser, onClickDelete: (RoomInfo.MessageUser) -> Unit) {
            // Glide is tied to the row view, so an older load still running when a recycled row is
            // rebound is replaced by this one.
            Glide.with(binding.root).load(item.icon).into(binding.friend)
            // The listener is set on every bind so it captures this row's current item, not the
            // one the recycled holder showed before.
            binding.remove.setOnClickListener {
                onClickDelete(item)
            }
        }
    }
}

private val useridCallback = object: DiffUtil.ItemCallback<RoomInfo.MessageUser>() {
    // Same userId means same row, so a member whose icon changed is updated in place rather than
    // removed and reinserted.
    override fun areItemsTheSame(
        oldItem: RoomInfo.MessageUser,
        newItem: RoomInfo.MessageUser
    ) = oldItem.userId == newItem.userId
    // Uses equals; the row is rebound only when this returns false for a matched userId.
    override fun areContentsTheSame(
        oldItem: RoomInfo.MessageUser,
        newItem: RoomInfo.MessageUser
    ) = oldItem == newItem
}
