/*
 * Shows stamp sheet products as rows, each with a thumbnail, a name and an expiry line. The
 * adapter keeps its own mutable list. update diffs that list against the new one, replaces the
 * contents and then sends the change notifications. ViewHolder.bind fills each reused row from its
 * item.
 */
package app.whoo.ui.setting.account.stamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.api.response.StampSheetProducts
import app.whoo.databinding.LayoutStampHistoryListItemBinding
import com.bumptech.glide.Glide
import java.time.format.DateTimeParseException
import timber.log.Timber

class StampHistoryRecyclerViewAdapter(private val items: MutableList<StampSheetProducts>) :
    RecyclerView.Adapter<StampHistoryRecyclerViewAdapter.ViewHolder>() {

    fun update(newItems: List<StampSheetProducts>) {
        // The callback is given the live list, so the diff must be taken before the list is
        // cleared; clearing first would make the old and new lists look identical.
        val diff = DiffUtil.calculateDiff(ShopRecyclerViewItemsDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Notifications go out only after the list holds the new items, so the item count the
        // adapter reports agrees with them.
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutStampHistoryListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: LayoutStampHistoryListItemBinding) : RecyclerView
    .ViewHolder(binding
        .root) {
        fun bind(item: StampSheetProducts) {
            val context = binding.root.context ?: return
            // Rows are recycled, so an item without a stamp sheet clears the image and both texts
            // rather than leaving the previous row's content in place.
            val stampSheet = item.stampSheet ?: run {
                Glide.with(context).clear(binding.stampImage)
                binding.stampName.text = ""
                binding.expiry.text = ""
                return
            }
            binding.apply {
                Glide.with(context).load(stampSheet.thumbnailImageUrl).into(stampImage)
                stampName.text = stampSheet.name
                // A null expiry shows the no-expiry string, a date that fails to parse is logged
                // and shows empty text, and any other date is formatted into the expiry string.
                expiry.text = stampSheet.expiresAt?.let {
                    try {
                        context.getString(R.string.billing_connect_expire_date,
                            DateTimeHelper.convertToExpireString(
                                it,
                                context))
                    } catch (e: DateTimeParseException) {
                        Timber.d("error/message: ${e.message}")
                        ""
                    }
                } ?: context.getString(R.string.billing_connect_no_expire_date)
            }
        }
    }

}
