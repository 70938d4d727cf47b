/*
 * Shows a ranked list of users, each row giving a rank number, profile image, display name and an
 * hours string built from the user's friendship data. The adapter owns the mutable list it is
 * given. `update` replaces that list's contents and redraws every row. Binding colours the first
 * row differently and forwards row taps to the supplied listener.
 */
package app.whoo.ui.mypage.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import app.whoo.R
import app.whoo.api.response.User
import app.whoo.databinding.LayoutFriendHistoryListItemBinding

import com.bumptech.glide.Glide

class FriendHistoryListRecyclerViewAdapter(
    private val items: MutableList<User>,
    private val listener: OnItemClickListener,
    @ColorInt private val topRankTextColor: Int,
    @ColorInt private val otherRankTextColor: Int
) : RecyclerView.Adapter<FriendHistoryListRecyclerViewAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: User)
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutFriendHistoryListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return CheckInFriendsListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder comes from `onCreateViewHolder` as this subclass, so the cast holds.
        holder as CheckInFriendsListItemViewHolder

        holder.bind(position, items[position])
    }

    override fun getItemCount(): Int = items.size

    fun update(newItems: List<User>) {
        items.clear()
        items.addAll(newItems)
        // This refreshes the whole list, since no diff between the old and new items is computed.
        notifyDataSetChanged()
    }

    inner class CheckInFriendsListItemViewHolder(
        private val binding: LayoutFriendHistoryListItemBinding
    ) : ViewHolder(binding.root) {
        fun bind(position: Int, item: User) = with(binding) {
            // Rank comes from position alone: position 0 shows "1" in the top colour, and position
            // 2 shows "3" in the other colour.
            val textColor = if (position == 0) topRankTextColor else otherRankTextColor

            rank.setTextColor(textColor)
            rank.text = (position + 1).toString()

            Glide.with(root.context).load(item.profileImage).into(friendImageView)
            displayName.text = item.displayName

            time.text =
                root.context.getString(R.string.friend_history_hours, item.friendship?.timeWithHours)

            // The click lambda captures this row's item, so rebinding a recycled row replaces it.
            root.setOnClickListener { listener.onItemClick(item) }
        }
    }
}
