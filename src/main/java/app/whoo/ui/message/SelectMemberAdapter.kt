/*
 * Shows a paged list of friends, each with a checkbox, and reports every check change through the
 * single onCheckFriend callback given to the constructor. onCreateViewHolder hands that callback
 * to every holder it creates, and onBindViewHolder binds each loaded item. Each bind sets the
 * row's clickable areas so that they call back with the item and its new checked state.
 */
package app.whoo.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutSelectMemberItemBinding
import com.bumptech.glide.Glide

class SelectMemberAdapter(
    diffCallback: DiffUtil.ItemCallback<FriendSelection>,
    private val onCheckFriend: (FriendSelection, Boolean) -> Unit
) :
    PagingDataAdapter<FriendSelection, SelectMemberAdapter.FriendViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        return FriendViewHolder(
            LayoutSelectMemberItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onCheckFriend
        )
    }

    class FriendViewHolder(
        val binding: LayoutSelectMemberItemBinding,
        val onCheckFriend: (FriendSelection, Boolean) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FriendSelection) {
            binding.displayName.text = item.user.displayName
            // The box is set from the item on every bind, so a recycled row shows this item's
            // stored state and not the state of whatever row it showed before.
            binding.check.isChecked = item.checked

            Glide.with(binding.root).load(item.user.icon).into(binding.friendImageView)

            // Tapping the whole row toggles the checkbox
            binding.root.setOnClickListener {
                // The row flips the box first and then reports the flipped value, so tapping an
                // unchecked row calls back with true.
                binding.check.isChecked = !binding.check.isChecked
                onCheckFriend.invoke(item, binding.check.isChecked)
            }

            binding.check.setOnClickListener {
                // A CompoundButton has already toggled itself when its click listener runs, so
                // this only reports the current value and does not flip it again.
                onCheckFriend.invoke(item, binding.check.isChecked)
            }
        }
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        // getItem returns null for a position whose page isn't loaded, and such a holder is left
        // unbound.
        getItem(position)?.let { holder.bind(it) }
    }
}
