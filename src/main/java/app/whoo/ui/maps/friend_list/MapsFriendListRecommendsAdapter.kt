/*
 * Shows a fixed, non-paged list of recommended users with image, name, friend count, an add button
 * and an option button, and passes taps to an optional listener. The adapter reads rows straight
 * from the mutable list given to its constructor. update replaces that list's contents in place
 * and redraws every row. Taps on the row and on the profile image both go to onItemClick.
 */
package app.whoo.ui.maps.friend_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.LayoutMapsFriendListRecommendsItemBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.ui.whoocolor.WhooColor
import com.bumptech.glide.Glide

class MapsFriendListRecommendsAdapter(
    private val items: MutableList<User>,
    private val listener: OnItemClickListener?,
    private val whooColor: WhooColor,
) : RecyclerView.Adapter<MapsFriendListRecommendsAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(user: User)

        fun onAddButtonClick(user: User)

        fun onOptionButtonClick(user: User)
    }

    /**
     * onBindViewHolder casts every holder to MapsFriendListRecommendsItemViewHolder, the one
     * subclass that onCreateViewHolder creates.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class MapsFriendListRecommendsItemViewHolder(private val binding: LayoutMapsFriendListRecommendsItemBinding) :
        ViewHolder(binding.root) {
        fun bind(item: User) {
            binding.displayName.text = item.displayName

            itemView.context?.let {
                Glide.with(it)
                    .load(item.profileImage)
                    .into(binding.friendImageView)
            }

            // Both buttons are set visible on each bind, whatever the user.
            binding.addButton.visibility = View.VISIBLE
            binding.blockButton.visibility = View.VISIBLE
            // The count is passed as a format argument to the add_friend_count string resource.
            binding.userFriendsNumber.text = binding.userFriendsNumber.context.getString(R.string.add_friend_count, item.friendCount)

            whooColor.runIfStandard {
                MovingGradientDrawable.setBackground(binding.addButton)
            }

            // The root uses setOnSafeClickListener, while the image and buttons use plain
            // setOnClickListener. When the listener is null, every tap does nothing.
            binding.root.setOnSafeClickListener {
                listener?.onItemClick(item)
            }

            binding.friendImageView.setOnClickListener {
                listener?.onItemClick(item)
            }

            binding.addButton.setOnClickListener {
                listener?.onAddButtonClick(item)
            }

            binding.blockButton.setOnClickListener {
                listener?.onOptionButtonClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutMapsFriendListRecommendsItemBinding = LayoutMapsFriendListRecommendsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MapsFriendListRecommendsItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as MapsFriendListRecommendsItemViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears and refills the constructor's list, which the caller may also hold. It then notifies
     * a full data change, since no per-item diff is computed.
     */
    fun update(newItems: List<User>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
