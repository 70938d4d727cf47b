/*
 * Binds a fixed list of message users to rows that show each user's display name and icon.
 * onCreateViewHolder inflates the friend-group item layout into a ReadUserItemViewHolder, and
 * onBindViewHolder fills that holder from the list by position.
 */
package app.whoo.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutFriendGroupItemBinding
import app.whoo.model.RoomInfo
import com.bumptech.glide.Glide

class ReadUsersRecyclerViewAdapter(
    private val users: List<RoomInfo.MessageUser>
) : RecyclerView.Adapter<ReadUsersRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutFriendGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder created above is a ReadUserItemViewHolder, so this check passes for each
        // row.
        if (holder is ReadUserItemViewHolder) {
            holder.bind(users[position])
        }
    }

    override fun getItemCount(): Int = users.size

    inner class ReadUserItemViewHolder(
        private val binding: LayoutFriendGroupItemBinding
    ) : ViewHolder(binding.root) {

        fun bind(item: RoomInfo.MessageUser) {
            binding.displayNameText.text = item.displayName

            // Glide loads the icon asynchronously into the image view, using the row's context.
            binding.root.context?.let { context ->
                Glide.with(context)
                    .load(item.icon)
                    .into(binding.imageView)
            }

            // Both extra views in the item layout are hidden on every bind.
            binding.batch.visibility = View.GONE
            binding.whatsup.visibility = View.GONE
        }

    }

    /**
     * Common base type, so the adapter's holder type stays fixed while onBindViewHolder checks for
     * the concrete subclass.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
