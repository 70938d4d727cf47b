/*
 * Shows reaction stamps as images loaded by Glide and passes a tapped stamp to onTap.
 * onCreateViewHolder inflates a row, onBindViewHolder finds the stamp by position, and bind sets
 * up the row's click and image.
 */
package app.whoo.ui.whatsonyou

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.WhatsOnYouReactionStamp
import app.whoo.databinding.LayoutWhatsOnYouReactionListItemBinding
import com.bumptech.glide.Glide

class WhatsOnYouReactionListAdapter(
    private val items: List<WhatsOnYouReactionStamp>,
    private val onTap: (WhatsOnYouReactionStamp) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ReactionViewHolder(private val binding: LayoutWhatsOnYouReactionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WhatsOnYouReactionStamp) {
            val context = binding.root.context
            // A recycled row gets a new listener on each bind, so a tap reports the stamp bound
            // now and not an earlier one.
            binding.root.setOnClickListener { onTap(item) }
            Glide.with(context).load(item.imageUrl).into(binding.reactionIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutWhatsOnYouReactionListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ReactionViewHolder(binding)
    }

    override fun getItemCount() = items.count()

    /**
     * The cast holds because onCreateViewHolder builds a ReactionViewHolder for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as ReactionViewHolder).bind(item)
    }
}
