/*
 * Shows a ranked list of users, each row with a rank number, profile image, display name and pop
 * points. The adapter keeps the mutable list passed to its constructor: update replaces that
 * list's contents and redraws every row, and onBindViewHolder reads each row from it by position.
 * Rank comes only from position, so the order the caller supplies is the order shown.
 * onCreateViewHolder always builds the same inner holder, which is why onBindViewHolder can cast
 * to it.
 */
package app.whoo.ui.mypage.pops.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.User
import app.whoo.databinding.LayoutFriendHistoryListItemBinding
import com.bumptech.glide.Glide

/**
 * The list is cleared and refilled in place by update, so the caller's list object changes too.
 */
class LeaderBoardListRecyclerViewAdapter(
    private val items: MutableList<User>,
    private val topRankTextColor: Int,
    private val otherRankTextColor: Int,
) : RecyclerView.Adapter<LeaderBoardListRecyclerViewAdapter.ViewHolder>() {
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding =
            LayoutFriendHistoryListItemBinding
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
        private val binding: LayoutFriendHistoryListItemBinding,
    ) : ViewHolder(binding.root) {
        fun bind(
            position: Int,
            item: User,
        ) {
            val context = binding.root.context
            // Position 0 is rank 1, so only the first row gets topRankTextColor. The colour is set
            // again on every bind because recycled rows keep their old colour.
            if (position == 0) {
                binding.rank.setTextColor(topRankTextColor)
            } else {
                binding.rank.setTextColor(otherRankTextColor)
            }
            // The rank is one-based: position 0 shows "1" and position 4 shows "5".
            binding.rank.text = (position + 1).toString()
            Glide.with(context).load(item.profileImage).into(binding.friendImageView)
            binding.displayName.text = item.displayName
            // A user with null popPoints is shown as "0".
            binding.time.text = (item.popPoints ?: 0).toString()
        }
    }
    fun update(newItems: List<User>) {
        items.clear()
        items.addAll(newItems)
        // The whole list is replaced, so every row is redrawn rather than only the changed ones.
        notifyDataSetChanged()
    }
}
