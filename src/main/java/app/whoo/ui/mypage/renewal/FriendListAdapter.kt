/*
 * Shows each Friend as a row whose image is loaded from the friend's icon with Glide, and reports
 * a tap on a row to the onClick callback given to the constructor. The callback passes from the
 * adapter into each view holder on every bind. DiffUtil works out the row changes when a new list
 * is submitted.
 */
package app.whoo.ui.mypage.renewal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutFriendListItemBinding
import app.whoo.model.Friend
import com.bumptech.glide.Glide

class FriendListAdapter(
    private val onClick: (item: Friend) -> Unit
) : ListAdapter<Friend, FriendListAdapter.FriendViewHolder>(object :
    DiffUtil.ItemCallback<Friend>() {
    /**
     * Rows count as the same when their ids match, so a friend with the same id but changed data
     * is rebound in place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: Friend, newItem: Friend) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Friend, newItem: Friend) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        return FriendViewHolder(
            LayoutFriendListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item, onClick)
    }

    class FriendViewHolder(private val binding: LayoutFriendListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Friend, onClick: (item: Friend) -> Unit) {
            Glide.with(binding.root).load(item.icon).into(binding.image as ImageView)
            // The listener is set again on every bind, so a recycled holder always reports the
            // friend it shows now.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

}
