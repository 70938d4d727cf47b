/*
 * Supplies a RecyclerView adapter listing the rows of one spot: an optional row for the spot
 * itself, then user rows. Each bind looks up its row in itemList, which is recomputed from spot on
 * every access, and fills one friend-group item layout with a name, an image and, for users, an
 * unread badge. Taps call back into listener with the adapter's spot and, for user rows, the
 * tapped user.
 */
package app.whoo.ui.maps.myspot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutFriendGroupItemBinding
import app.whoo.ui.maps.marker.MarkerItem
import com.bumptech.glide.Glide

class MySpotGroupListRecyclerViewAdapter(
    private val spot: MarkerItem.Stayable.Spot,
    private val listener: MySpotGroupFragment.OnItemClickInSpotListener
) :
    RecyclerView.Adapter<MySpotGroupListRecyclerViewAdapter.ViewHolder>() {

    /**
     * Rebuilt on every access, so it follows spot's current contents. Row 0 is the spot itself
     * when spotType is set, followed by spot.me entries, then friends.
     */
    private val itemList: List<MarkerItem>
        get() = when {
            // With no spotType there is no spot row, so position 0 is the first me entry.
            spot.spotType == null -> spot.me + spot.friends
            // Example: spotType set, one me entry and two friends gives rows spot, me, friend,
            // friend; with me empty it gives spot, friend, friend.
            spot.me.isEmpty() -> listOf(spot) + spot.friends
            else -> listOf(spot) + spot.me + spot.friends
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        AddFriendsListItemViewHolder(LayoutFriendGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // AddFriendsListItemViewHolder.
        holder as AddFriendsListItemViewHolder
        // position must be below itemList's size, or the list lookup throws.
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        // Counts spot.users plus one row for the spot when spotType is set, the same case in which
        // itemList adds a spot row; e.g. three users and a spotType give 4.
        return spot.users.size + if (spot.spotType != null) 1 else 0
    }

    inner class AddFriendsListItemViewHolder(private val binding: LayoutFriendGroupItemBinding) :
        ViewHolder(binding.root) {
        fun bind(item: MarkerItem) {
            if (binding.root.context == null) {
                return
            }
            if (item is MarkerItem.User) {
                binding.displayNameText.text = item.getBottomSheetMeString(binding.root.context)
                Glide.with(binding.root.context).load(item.imageUrl).into(binding.imageView)
                // The click handler captures this row's user together with the adapter's spot.
                binding.root.setOnClickListener { listener.onUserMarkerClickInSpot(spot, item) }

                // 未読数
                if (item.unreadMessagesCount > 0) {
                    binding.batchCount.text = item.unreadMessagesCount.toString()
                }
                binding.batch.visibility = if (item.unreadMessagesCount > 0) View.VISIBLE else View.GONE
                binding.batchCount.visibility = if (item.unreadMessagesCount > 0) View.VISIBLE else View.GONE
                binding.whatsup.visibility = View.GONE

            } else if (item is MarkerItem.Stayable.Spot) {
                if (item.spotType != null) {
                    // spotType supplies both a string resource for the name and a resource id that
                    // Glide loads in place of an image URL.
                    binding.displayNameText.text = binding.root.context.getString(item.spotType!!.typeTextRes)
                    Glide.with(binding.root.context).load(item.spotType!!.typeImageRes)
                        .into(binding.imageView)
                    // Tapping the spot row reports the adapter's spot, not the bound item.
                    binding.root.setOnClickListener { listener.onSpotMarkerClickInSpot(spot) }

                    binding.batch.visibility = View.GONE
                    binding.batchCount.visibility = View.GONE
                    binding.whatsup.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Common base type for holders; onBindViewHolder casts it to the concrete holder.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
