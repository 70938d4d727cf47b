/*
 * Shows recommended users from paged data, filling each row with profile image, name and friend
 * count. Taps on a row or its add button become User values sent through two channels, which the
 * screen collects as flows. The adapter creates both channels and hands the same pair to every
 * view holder, so all rows feed the same two streams. Rows count as the same user by id and are
 * redrawn only when image, name or friend count change.
 */
package app.whoo.ui.maps.friend.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.User
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.LayoutRecommendedFriendItemBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.ui.whoocolor.WhooColor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class RecommendedFriendAdapter(
    private val whooColor: WhooColor,
) : PagingDataAdapter<User, RecommendedFriendAdapter.ViewHolder>(ItemCallback()) {

    /**
     * This is a default rendezvous channel, so trySend succeeds only while a collector is
     * suspended waiting. A tap made when no collector is waiting is dropped rather than queued.
     */
    private val _itemClick = Channel<User>()
    private val _addButtonClick = Channel<User>()
    /**
     * With receiveAsFlow, each click goes to only one collector, even if several collect.
     */
    val itemClick: Flow<User> = _itemClick.receiveAsFlow()
    val addButtonClick: Flow<User> = _addButtonClick.receiveAsFlow()

    class ViewHolder(
        private val binding: LayoutRecommendedFriendItemBinding,
        private val itemClick: Channel<User>,
        private val addButtonClick: Channel<User>,
        private val whooColor: WhooColor,
    ): RecyclerView.ViewHolder(binding.root) {
        // The item is null for a paging placeholder. The row then shows an empty name and zero
        // friends, and its taps send nothing.
        fun bind(item: User?) {

            binding.setImageUrl(item?.profileImage)
            binding.setDisplayName(item?.displayName ?: "")
            binding.setFriendsNumber(item?.friendCount ?: 0)

            whooColor.runIfStandard {
                MovingGradientDrawable.setBackground(binding.addButton)
            }

            binding.root.setOnSafeClickListener { item?.let { itemClick.trySend(it) } }
            binding.addButton.setOnSafeClickListener { item?.let { addButtonClick.trySend(it) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutRecommendedFriendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, _itemClick, _addButtonClick, whooColor)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class ItemCallback : DiffUtil.ItemCallback<User>() {

        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return (oldItem.profileImage == newItem.profileImage) &&
                    (oldItem.displayName == newItem.displayName) &&
                    (oldItem.friendCount == newItem.friendCount)
        }
    }
}
