/*
 * Shows the selected message members as tiles that each remove their member when tapped, plus an
 * add tile that asks for more members. Items are the sealed SelectFriendItem. getItemViewType maps
 * each variant to a view-type constant, onCreateViewHolder inflates the matching holder for it,
 * and onBindViewHolder casts the holder back and binds it. Differences between submitted lists are
 * found by userId for member tiles and by the single AddFriend object for the add tile. Taps are
 * only reported through the two constructor callbacks, so the caller decides how the list changes
 * and submits it again.
 */
package app.whoo.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.databinding.LayoutGridAddMemberItemBinding
import app.whoo.databinding.LayoutGridSelectMemberItemBinding
import app.whoo.model.RoomInfo
import com.bumptech.glide.Glide

class HorizontalSelectMemberAdapter(
    private val onClickRemoveMember: (RoomInfo.MessageUser) -> Unit,
    private val onClickAddMember: () -> Unit,
) :
    ListAdapter<HorizontalSelectMemberAdapter.SelectFriendItem, HorizontalSelectMemberAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<SelectFriendItem>() {
            override fun areItemsTheSame(
                old: SelectFriendItem,
                new: SelectFriendItem,
            ): Boolean {
                // Member tiles match when both are AddedFriend with the same userId, so a profile
                // change rebinds the existing tile instead of replacing it. AddFriend is a single
                // object, so old == new amounts to both being that object.
                return when (old) {
                    is SelectFriendItem.AddedFriend -> {
                        (new is SelectFriendItem.AddedFriend) && old.friend.userId == new.friend.userId
                    }

                    SelectFriendItem.AddFriend -> {
                        (new is SelectFriendItem.AddFriend) && (old == new)
                    }
                }
            }

            override fun areContentsTheSame(
                old: SelectFriendItem,
                new: SelectFriendItem,
            ): Boolean {
                // Member contents are compared with MessageUser's equals, so any changed field,
                // such as a new displayName, triggers a rebind that also replays the bounce.
                return when (old) {
                    is SelectFriendItem.AddedFriend -> {
                        (new is SelectFriendItem.AddedFriend) && old.friend == new.friend
                    }

                    SelectFriendItem.AddFriend -> {
                        (new is SelectFriendItem.AddFriend) && (old == new)
                    }
                }
            }
        }
    ) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when is exhaustive over the sealed class, so a new variant will not compile here
        // until it is given a view type.
        return when (item) {
            is SelectFriendItem.AddedFriend -> VIEW_TYPE_ADDED
            SelectFriendItem.AddFriend -> VIEW_TYPE_ADD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The else branch builds an add tile for any unknown value, although getItemViewType only
        // returns the two constants.
        return when (viewType) {
            VIEW_TYPE_ADDED -> {
                SquareFriendViewHolder(
                    LayoutGridSelectMemberItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    { onClickRemoveMember(it) }
                )

            }

            VIEW_TYPE_ADD -> {
                AddFriendViewHolder(
                    LayoutGridAddMemberItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onClickAddMember
                )
            }

            else -> {
                AddFriendViewHolder(
                    LayoutGridAddMemberItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onClickAddMember
                )
            }
        }
    }

    // These casts rely on getItemViewType and onCreateViewHolder pairing each variant with its own
    // holder class. If that pairing breaks, a ClassCastException is thrown here.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            SelectFriendItem.AddFriend -> {
                (holder as AddFriendViewHolder).bind()
            }

            is SelectFriendItem.AddedFriend -> {
                (holder as SquareFriendViewHolder).bind(item)
            }
        }
    }

    class SquareFriendViewHolder(
        val binding: LayoutGridSelectMemberItemBinding,
        val onClickRemoveFriend: (RoomInfo.MessageUser) -> Unit,
    ) :
        ViewHolder(binding.root) {

        fun bind(item: SelectFriendItem.AddedFriend) {
            // The bounce is posted to run 50 ms later, after this bind returns. It plays on every
            // bind, including when a recycled holder is rebound.
            binding.root.postDelayed({
                val anim = AnimationUtils.loadAnimation(binding.root.context, R.anim.bounce)
                binding.root.startAnimation(anim)
            }, 50)

            binding.displayName.text = item.friend.displayName
            Glide
                .with(binding.root)
                .load(item.friend.icon)
                .into(binding.friend)

            // The listener is set again on each bind, so a recycled holder reports the member it
            // shows now rather than the one it held before.
            binding.root.setOnClickListener {
                onClickRemoveFriend(item.friend)
            }
        }

    }

    class AddFriendViewHolder(
        val binding: LayoutGridAddMemberItemBinding,
        val onClickAddMember: () -> Unit,
    ) : ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener {
                onClickAddMember()
            }
        }
    }

    // AddedFriend is a data class, so its equality follows friend. AddFriend is one shared object,
    // so every add item is that same instance.
    sealed class SelectFriendItem {
        data class AddedFriend(val friend: RoomInfo.MessageUser) : SelectFriendItem()
        object AddFriend : SelectFriendItem()
    }

    // A shared base class lets one ListAdapter type parameter cover both holder classes.
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The two values only need to differ from each other. getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        private const val VIEW_TYPE_ADDED = 0
        private const val VIEW_TYPE_ADD = 1
    }
}
