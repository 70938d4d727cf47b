/*
 * Shows a list of friends as rows with a name, a profile image, an optional friends-since day
 * count and a checkbox, and reports checkbox state to an OnItemClickListener. The adapter edits
 * the user list and the checked-id list in place. update swaps in new rows through a DiffUtil
 * result, then replaces the checked ids and rebinds only the rows whose check state flipped. bind
 * matches each user against the checked ids by the id's string form.
 */
package app.whoo.ui.checkin.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.databinding.LayoutCheckInFriendListItemBinding
import com.bumptech.glide.Glide
import java.time.format.DateTimeParseException

class CheckInFriendsListRecyclerViewAdapter(
    private val items: MutableList<User>,
    private val checks: MutableList<String>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<CheckInFriendsListRecyclerViewAdapter.ViewHolder>() {

    fun update(
        newItems: List<User>,
        newChecks: List<String>,
    ) {
        DiffUtil.calculateDiff(
            UserRecyclerViewDiffCallback(
                old = items,
                new = newItems,
            ),
        ).run {
            // The diff was computed while items still held the old rows, so clearing must come
            // after calculateDiff.
            items.clear()
            items.addAll(newItems)
            dispatchUpdatesTo(this@CheckInFriendsListRecyclerViewAdapter)
        }

        // Ticks are no rows of their own: each friend whose tick changes is rebound at its row.
        val changedChecks = (checks + newChecks).filter { id -> (id in checks) != (id in newChecks) }
        // For checks [1, 2] and newChecks [2, 3], changedChecks is [1, 3]. It is built from the
        // old list, so the old list is replaced only after that.
        checks.clear()
        checks.addAll(newChecks)
        // This walks the new rows, so a changed id with no row here triggers no notify.
        items.forEachIndexed { position, item ->
            if (item.id.toString() in changedChecks) notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = LayoutCheckInFriendListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckInFriendsListItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = items[position]

        (holder as CheckInFriendsListItemViewHolder).bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class CheckInFriendsListItemViewHolder(
        private val binding: LayoutCheckInFriendListItemBinding,
    ) : ViewHolder(binding.root) {
        fun bind(item: User) {
            // The text is cleared first so a recycled holder keeps no earlier row's text when
            // there is no anniversary or it fails to parse.
            binding.friendAtTextView.text =  ""
            try {
                item.friendship?.anniversary?.let { anniversary ->
                    val time = DateTimeHelper.formatRawDate(anniversary)
                    // toDays truncates, so 47 hours since the anniversary gives 1.
                    val duration = DateTimeHelper.currentTimeDiff(time).toDays()
                    binding.friendAtTextView.text = (itemView.context.getString(R.string.settings_friend_since_we_became_friends, duration))
                }
            } catch (ex: DateTimeParseException) {
            }

            binding.checkInDisplayName.text = item.displayName

            val context = itemView.context
            if (context != null) {
                Glide.with(context).load(item.profileImage)
                    .into(binding.checkInFriendImageView)
            }

            // By the time the click listener runs, the click has already toggled the box, so it
            // passes on the new state.
            binding.checkInAddFriendCheckBox.setOnClickListener { view ->
                val currentSelection = (view as CheckBox).isChecked
                this@CheckInFriendsListRecyclerViewAdapter.listener.onItemClick(item, currentSelection)
            }

            val checkedId = checks.firstOrNull { id ->
                id == item.id.toString()
            }

            if (checkedId == null) {
                binding.checkInAddFriendCheckBox.isChecked = false
            } else {
                binding.checkInAddFriendCheckBox.isChecked = true

                // Checked rows report to the listener on each bind, not only on a click.
                this@CheckInFriendsListRecyclerViewAdapter.listener.onItemClick(item, true)
            }
        }
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickListener {
        /**
         * The empty default body lets implementers leave this method out.
         */
        fun onItemClick(
            user: User,
            checked: Boolean,
        ) {
        }
    }
}
