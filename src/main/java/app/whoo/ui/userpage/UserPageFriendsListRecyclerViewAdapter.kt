/*
 * Shows a list of users on the user page, each paired with a friend state. update computes a
 * DiffUtil diff between the held list and the new one, replaces the held list in place, and then
 * dispatches the diff so that only changed rows rebind. Binding a row first hides every state
 * badge, then reveals the one that matches the item's friend state. It also wires the row's clicks
 * to the OnItemClickListener supplied by the owner.
 */
package app.whoo.ui.userpage

import app.whoo.R
import app.whoo.api.response.User
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.LayoutUserPageFriendListItemBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.model.FriendState
import app.whoo.model.UserWithFriendState
import app.whoo.ui.whoocolor.WhooColor
import com.bumptech.glide.Glide

/**
 * The adapter mutates this list itself. A list passed in here is cleared and refilled in place by
 * update.
 */
class UserPageFriendsListRecyclerViewAdapter(
    private val items: MutableList<UserWithFriendState> = mutableListOf(),
    private val listener: OnItemClickListener,
    private val whooColor: WhooColor,
) : androidx.recyclerview.widget.RecyclerView.Adapter<UserPageFriendsListRecyclerViewAdapter.ViewHolder>() {

    /**
     * An abstract base so that onCreateViewHolder can return the inner item holder.
     * onBindViewHolder casts back to that holder, which works because it is the only kind ever
     * created.
     */
    abstract class ViewHolder(view: android.view.View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int,
    ): ViewHolder {

        val itemBinding = LayoutUserPageFriendListItemBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return UserPageFriendsListItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        (holder as UserPageFriendsListItemViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun update(newItems: List<UserWithFriendState>) {
        // The diff must be computed before items is cleared, because the callback reads the same
        // list object. Clearing first would make it compare the new list with itself.
        val diff = androidx.recyclerview.widget.DiffUtil.calculateDiff(
            UserPageFriendsListRecyclerViewDiffCallback(items, newItems),
        )

        items.clear()
        items.addAll(newItems)

        // Dispatching after the swap means that when RecyclerView rebinds rows, onBindViewHolder
        // already reads the new items.
        diff.dispatchUpdatesTo(this)
    }

    inner class UserPageFriendsListItemViewHolder(
        private val binding: LayoutUserPageFriendListItemBinding,
    ) : ViewHolder(binding.root) {

        fun bind(item: UserWithFriendState) {
            binding.displayName.text = item.user.displayName
            binding.userFriendsNumber.text = binding.userFriendsNumber.context.getString(
                R.string.pops_list_item_n_fridnds,
                item.user.friendCount,
            )
            // initialize view
            binding.itIsMe.visibility = android.view.View.GONE
            // Holders are recycled, so every bind resets all badges first. Otherwise a badge left
            // over from a previously bound user could stay visible.
            binding.requestedButton.visibility = android.view.View.GONE
            binding.requestingButton.visibility = android.view.View.GONE
            binding.blockingButton.visibility = android.view.View.GONE
            binding.blockedButton.visibility = android.view.View.GONE
            binding.addButton.visibility = android.view.View.GONE
            binding.holdingButton.visibility = android.view.View.GONE
            binding.privateMode.visibility = android.view.View.GONE
            Glide.with(itemView)
                .load(item.user.profileImage)
                .into(binding.friendImageView)

            // Exactly one badge becomes visible for each listed state. Any unlisted state leaves
            // every badge hidden.
            when (item.friendState) {
                FriendState.Own -> {
                    binding.itIsMe.visibility = android.view.View.VISIBLE
                }

                FriendState.Requested -> {
                    whooColor.runIfStandard {
                        MovingGradientDrawable.setBackground(binding.requestedButton)
                    }
                    binding.requestedButton.visibility = android.view.View.VISIBLE
                }

                FriendState.Requesting -> {
                    binding.requestingButton.visibility = android.view.View.VISIBLE
                }

                FriendState.Blocking -> {
                    binding.blockingButton.visibility = android.view.View.VISIBLE
                }

                FriendState.Blocked -> {
                    binding.blockedButton.visibility = android.view.View.VISIBLE
                }

                FriendState.Nothing -> {
                    binding.addButton.visibility = android.view.View.VISIBLE
                }

                FriendState.Holding -> {
                    binding.holdingButton.visibility = android.view.View.VISIBLE
                }

                FriendState.PrivateMode -> {
                    binding.privateMode.visibility = android.view.View.VISIBLE
                }
                else -> {}
            }

            // Tapping the row selects that user, except on the own-user row, where the tap does
            // nothing.
            binding.root.setOnSafeClickListener {
                if (item.friendState != FriendState.Own) listener.onSelectFriend(item.user)
            }
            // Listeners are set again on each bind, replacing those of the previously bound item,
            // so every lambda captures the current item.
            binding.addButton.setOnSafeClickListener {
                listener.onAddFriend(item.user)
            }
            // The add button's gradient is applied whatever the friend state is, even when the
            // button stays hidden.
            whooColor.runIfStandard {
                MovingGradientDrawable.setBackground(binding.addButton)
            }
            binding.requestedButton.setOnSafeClickListener {
                listener.onRequested(item.user)
            }
            binding.requestingButton.setOnSafeClickListener {
                listener.onRequesting(item.user)
            }
            binding.holdingButton.setOnSafeClickListener {
                listener.onHolding(item.user)
            }
        }
    }

    interface OnItemClickListener {
        fun onSelectFriend(user: User)
        fun onAddFriend(user: User)
        fun onRequested(user: User)
        fun onRequesting(user: User)
        fun onHolding(user: User)
        fun onBlocking(user: User)
        fun onBlock(user: User)
    }
}
