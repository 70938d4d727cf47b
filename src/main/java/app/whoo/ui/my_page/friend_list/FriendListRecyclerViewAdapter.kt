/*
 * Shows friends as rows with a Glide-loaded profile image and username, and reports taps as user
 * ids. The adapter renders the mutable list given at construction, and update refills that list in
 * place and redraws every row.
 */
package app.whoo.ui.my_page.friend_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.User
import app.whoo.databinding.LayoutFriendListItemBinding
import com.bumptech.glide.Glide

/**
 * [RecyclerView.Adapter] that displays a list of friends as [User] items.
 */
class FriendListRecyclerViewAdapter(
    private val items: MutableList<User>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<FriendListRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return FriendListItemViewHolder(LayoutFriendListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FriendListItemViewHolder, and any
        // other subclass would throw here.
        holder as FriendListItemViewHolder
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun update(newItems: List<User>){
        // The constructor's list is changed in place, so whoever holds it sees the new friends
        // too.
        items.clear()
        items += newItems
        notifyDataSetChanged()
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    inner class FriendListItemViewHolder(
        private val binding: LayoutFriendListItemBinding
    ) : ViewHolder(binding.root) {

        fun bind(item: User) {
            Glide.with(itemView).load(item.profileImage).into(binding.friendImageView)
            binding.friendNameTextView.text = item.username
            // The row and the image both send the same id, so a tap on either has the same effect.
            binding.root.setOnClickListener { listener.onItemClick(item.id) }
            binding.friendImageView.setOnClickListener { listener.onItemClick(item.id) }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(userId: Long)
    }
}
