/*
 * Displays users in a RecyclerView, one row per user with a Glide-loaded profile image and display
 * name, and forwards row and settings-button taps to SettingBlockListViewModel. Rows come from the
 * mutable list passed in, which update empties and refills before redrawing every row.
 */
package app.whoo.ui.setting.account.blockList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.User
import app.whoo.databinding.LayoutSettingBlockListItemBinding
import com.bumptech.glide.Glide

class SettingBlockListAdapter(
    private val items: MutableList<User>,
    private val viewModel: SettingBlockListViewModel
) : RecyclerView.Adapter<SettingBlockListAdapter.ViewHolder>() {

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return UserPageBlocksListItemViewHolder(
            LayoutSettingBlockListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates
     * UserPageBlocksListItemViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as UserPageBlocksListItemViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size


    /**
     * Mutates the caller-supplied list in place, so anything else holding that same list sees the
     * new contents too.
     */
    fun update(newItems: List<User>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }


    inner class UserPageBlocksListItemViewHolder(private val binding: LayoutSettingBlockListItemBinding) :
        ViewHolder(binding.root) {

        fun bind(item: User) {
            binding.root.context?.let {
                Glide.with(it).load(item.profileImage).into(binding.friendImageView)
            }
            binding.displayName.text = item.displayName

            // Listeners are set again on every bind, so a recycled row reports the user it
            // currently shows rather than an earlier one.
            binding.root.setOnClickListener { viewModel.onItemClick(item) }
            binding.settings.setOnClickListener { viewModel.onItemSettingsClick(item) }
        }
    }
}
