/*
 * Shows a ranked list of WatchUser rows. onCreateViewHolder inflates one row binding, and
 * onBindViewHolder hands the position and the item to bind, which fills in rank, image, name and
 * watch count. The caller decides the order: rank is the position plus one, and only the first row
 * gets topRankTextColor.
 */
package app.whoo.ui.mypage.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.WatchUser
import app.whoo.databinding.LayoutBrowsedTodayUserListItemBinding
import com.bumptech.glide.Glide

class BrowsedTodayUserLisRecyclerViewAdapter(
    private val items: MutableList<WatchUser>,
    private val topRankTextColor: Int,
    private val otherRankTextColor: Int
) : RecyclerView.Adapter<BrowsedTodayUserLisRecyclerViewAdapter.ViewHolder>() {

    /**
     * onBindViewHolder casts every holder to the single concrete subclass, so adding another
     * subclass also requires changing that cast.
     */
    abstract class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    inner class BrowsedTodayUserListItemViewHolder(private val binding: LayoutBrowsedTodayUserListItemBinding): ViewHolder(binding.root) {
        fun bind(position: Int, item: WatchUser) {
            val context = binding.root.context
            // The color is set on every bind because rows are recycled. Without this, a recycled
            // former first row would keep the top color.
            binding.rank.setTextColor(if (position == 0) topRankTextColor else otherRankTextColor)
            // Position 0 shows "1" and position 4 shows "5".
            binding.rank.text = (position + 1).toString()
            Glide.with(context).load(item.profileImage).into(binding.friendImageView)
            binding.displayName.text = item.displayName
            binding.watchCount.text = item.watchCount.toString()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = LayoutBrowsedTodayUserListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BrowsedTodayUserListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as BrowsedTodayUserListItemViewHolder).bind(
            position,
            items[position]
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * items is the MutableList passed in by the caller, so this mutates that list too. An empty
     * newItems leaves the adapter empty.
     */
    fun update(newItems: List<WatchUser>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
