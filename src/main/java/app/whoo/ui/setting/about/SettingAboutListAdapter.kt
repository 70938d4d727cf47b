/*
 * Shows a fixed list of about pages in a RecyclerView, one row per page, and reports taps through
 * the onClick callback. Each row is inflated from the list item binding and displays the page's
 * title string resource.
 */
package app.whoo.ui.setting.about

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutSettingAboutListItemBinding

class SettingAboutListAdapter(
  private val items: List<SettingAboutPage>,
  private val onClick: (SettingAboutPage) -> Unit,
) : RecyclerView.Adapter<SettingAboutListAdapter.ViewHolder>() {
  abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = LayoutSettingAboutListItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    /**
     * Only this holder type is ever created, so the cast in onBindViewHolder always succeeds.
     */
    return UserPageFriendsListItemViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    (holder as UserPageFriendsListItemViewHolder).bind(items[position], onClick)
  }

  override fun getItemCount() = items.size

  inner class UserPageFriendsListItemViewHolder(
    private val binding: LayoutSettingAboutListItemBinding
  ) : ViewHolder(binding.root) {
    fun bind(item: SettingAboutPage, onClick: (SettingAboutPage) -> Unit) {
      // item.title is a string resource id, so it is resolved through the row's context.
      binding.title.text = binding.root.context.getString(item.title)
      // Each bind replaces the listener, so a recycled row reports the page it currently shows.
      binding.root.setOnClickListener { onClick(item) }
    }
  }
}
