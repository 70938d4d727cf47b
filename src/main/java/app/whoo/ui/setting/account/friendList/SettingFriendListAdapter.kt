/*
 * Shows a list of users as friend rows, each with a profile image, a display name and a "friends
 * since" line worked out from the friendship anniversary. The adapter owns the mutable list it is
 * given, and update() replaces its contents and then redraws every row. Taps on the row, the image
 * or the settings button are forwarded to the view model with that row's user.
 */
package app.whoo.ui.setting.account.friendList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.databinding.LayoutSettingFriendListItemBinding
import com.bumptech.glide.Glide
import java.time.format.DateTimeParseException

class SettingFriendListAdapter(
    private val items: MutableList<User>,
    private val viewModel: SettingFriendListViewModel,
) : RecyclerView.Adapter<SettingFriendListAdapter.ViewHolder>() {

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class UserPageFriendsListItemViewHolder(private val binding: LayoutSettingFriendListItemBinding) :
        ViewHolder(binding.root) {
        fun bind(item: User) {
            binding.root.context?.let {
                Glide.with(it).load(item.profileImage).into(binding.friendImageView)
            }
            binding.displayName.text = item.displayName
            // Holders are recycled, so the text is cleared first; otherwise a row with no
            // anniversary, or one that cannot be parsed, would keep a previous user's text.
            binding.friendAtTextView.text = ""
            item.friendship?.anniversary?.let { anniversary ->
                try {
                    val dateTime = DateTimeHelper.formatRawDate(anniversary)
                    val diffDate = DateTimeHelper.currentTimeDiff(dateTime)
                    // The time elapsed since the anniversary is reduced to whole days and used as
                    // the format argument of the string.
                    val targetDate = diffDate.toDays()
                    binding.friendAtTextView.text = itemView.context.getString(
                        R.string.settings_friend_since_we_became_friends,
                        targetDate
                    )
                } catch (e: DateTimeParseException) {
                    // An unparsable anniversary leaves the text empty
                }
            }
            binding.root.setOnClickListener { viewModel.onItemClick(item) }
            binding.friendImageView.setOnClickListener { viewModel.onItemClick(item) }
            binding.settingsButton.setOnClickListener { viewModel.onSettingClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return UserPageFriendsListItemViewHolder(
            binding = LayoutSettingFriendListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        (holder as UserPageFriendsListItemViewHolder).bind(item = item)
    }

    override fun getItemCount(): Int = items.size

    fun update(newItems: List<User>) {
        // The contents are replaced inside the list passed to the constructor, so any caller
        // holding that list sees the change. Every row is then redrawn, since no per-item diff is
        // computed.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
