/*
 * Shows a fixed list of help pages in a RecyclerView, one row per SettingHelpPage with its
 * localized title. Tapping a row passes the page ordinal to SettingHelpViewModel.onClickList,
 * which emits it on listItem for the screen to react to.
 */
package app.whoo.ui.setting.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.whoo.databinding.LayoutSettingAboutListItemBinding

class SettingHelpListAdapter(
    private val items: List<SettingHelpPage>,
    private val viewModel: SettingHelpViewModel
) : RecyclerView.Adapter<SettingHelpListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every row uses the same layout and holder, so viewType is ignored; attachToRoot is false
        // because RecyclerView attaches the view itself.
        return UserPageFriendsListItemViewHolder(
            LayoutSettingAboutListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only creates this holder type, and position stays
     * below getItemCount, so items[position] is in range.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as UserPageFriendsListItemViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * リストアイテムのViewHolder
     */
    inner class UserPageFriendsListItemViewHolder(
        private val binding: LayoutSettingAboutListItemBinding
    ) :
        ViewHolder(binding.root) {
        fun bind(item: SettingHelpPage) {
            binding.apply {
                val context = binding.root.context

                title.text = context.getString(item.title)
                root.setOnClickListener {
                    // Sends the enum ordinal rather than the key, so receivers map it back by enum
                    // order; reordering the entries changes which page each id means.
                    viewModel.onClickList(item.ordinal)
                }
            }
        }
    }

    /**
     * リストアイテムの継承ViewHolder
     */
    abstract class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
