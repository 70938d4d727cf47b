/*
 * Lists recommended stamp sheets as ad images. Items are diffed by stampSheetId and by full
 * equality. Each bound row loads the sheet's large ad image with Glide, and a tap on the row
 * passes stampSheetId to onClickStamp.
 */
package app.whoo.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.MessageStampList.RecommendStampSheet
import app.whoo.databinding.LayoutMessageStampAdBinding
import com.bumptech.glide.Glide

class MessageStampSheetAdAdapter(
    private val onClickStamp: (Long) -> Unit,
) : ListAdapter<RecommendStampSheet, MessageStampSheetAdAdapter.ViewHolder>(object : DiffUtil.ItemCallback<RecommendStampSheet>() {
    /**
     * Sheets with the same stampSheetId count as the same item. areContentsTheSame then decides
     * whether the row is rebound.
     */
    override fun areItemsTheSame(oldItem: RecommendStampSheet, newItem: RecommendStampSheet): Boolean {
        return oldItem.stampSheetId == newItem.stampSheetId
    }

    override fun areContentsTheSame(oldItem: RecommendStampSheet, newItem: RecommendStampSheet): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutMessageStampAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If getItem gives null, the row is left unbound.
        val item = getItem(position) ?: return
        val binding = holder.binding

        Glide.with(binding.root.context)
            .load(item.largeAdImageUrl)
            .into(binding.adImage)

        // Rebinding replaces the row's click listener, so a tap always reports the sheet currently
        // shown.
        binding.root.setOnClickListener {
            // The value passed here is the sheet's id, not the id of a single stamp.
            onClickStamp(item.stampSheetId)
        }
    }

    data class ViewHolder(val binding: LayoutMessageStampAdBinding) : RecyclerView.ViewHolder(binding.root)
}
