/*
 * Shows users as rows with a profile image and display name, and reports image taps through
 * onItemClickListener. The adapter keeps the list it was given, and update replaces that list's
 * contents in place before redrawing every row. Binding casts each holder to the single concrete
 * holder type and passes along the listener set at that moment.
 */
package app.whoo.ui.maps.friend_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.User
import app.whoo.databinding.LayoutMapsFriendListItemBinding
import com.bumptech.glide.Glide

class MapsFriendListRecyclerViewAdapter(
    private val items: MutableList<User>
) : RecyclerView.Adapter<MapsFriendListRecyclerViewAdapter.ViewHolder>() {

    /**
     * The value is captured at bind time, so a listener set later only reaches rows bound after
     * that.
     */
    var onItemClickListener: ((User) -> (Unit))? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return MapsFriendListItemViewHolder(
            LayoutMapsFriendListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as MapsFriendListItemViewHolder
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * This changes the list passed to the constructor, and notifyDataSetChanged rebinds all rows
     * without item animations.
     */
    fun update(newItems: List<User>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class MapsFriendListItemViewHolder(
        private val binding: LayoutMapsFriendListItemBinding
    ) :  ViewHolder(binding.root) {

        fun bind(item: User, onClick: ((User) -> Unit)?) {
            Glide.with(itemView).load(item.profileImage).into(binding.imageView)
            binding.displayNameText.text = item.displayName
            // Only the image takes taps, not the whole row, and with a null listener a tap does
            // nothing.
            binding.imageView.setOnClickListener { onClick?.invoke(item) }
        }
    }
}
