/*
 * Lists users by display name and profile image. The adapter keeps the mutable list given to its
 * constructor: update clears and refills it, then redraws every row, and onBindViewHolder reads
 * rows from it by position. onCreateViewHolder always builds the same inner holder, which is why
 * onBindViewHolder can cast to it.
 */
package app.whoo.ui.mypage.pops.yourpops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.User
import app.whoo.databinding.LayoutYourPopsListItemBinding
import com.bumptech.glide.Glide

/**
 * The list is changed in place by update, so the caller's list object is modified as well.
 */
class YourPopsListRecyclerViewAdapter(
    private val items: MutableList<User>,
) : RecyclerView.Adapter<YourPopsListRecyclerViewAdapter.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(item: User)
    }
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding =
            LayoutYourPopsListItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckInFriendsListItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder returns nothing but
        // CheckInFriendsListItemViewHolder.
        with(holder as CheckInFriendsListItemViewHolder) {
            bind(position, items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    inner class CheckInFriendsListItemViewHolder(
        private val binding: LayoutYourPopsListItemBinding,
    ) : ViewHolder(binding.root) {
        fun bind(
            position: Int,
            item: User,
        ) {
            binding.displayName.text = item.displayName
            // Glide takes its context from the row view, and the image is loaded only when that
            // context is non-null.
            itemView.context?.let {
                Glide.with(it).load(item.profileImage).into(binding.friendImageView)
            }
        }
    }
    fun update(newItems : List<User>) {
        items.clear()
        items.addAll(newItems)
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }
}
