/*
 * Shows reaction images in a RecyclerView and reports taps through a callback given at
 * construction. Submitted lists are diffed off the main thread, with stampId deciding identity and
 * full equality deciding rebinding.
 */
package app.whoo.ui.message.reaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.ReactionList.Reaction
import app.whoo.databinding.LayoutReactionAtBinding
import com.bumptech.glide.Glide

class EditReactionListAdapter(private val onClickReaction: (Reaction) -> Unit) :
    ListAdapter<Reaction, EditReactionListAdapter.ReactionViewHolder>(object :
        DiffUtil.ItemCallback<Reaction>() {
        /**
         * Two reactions with equal stampId count as one item, so a changed image URL becomes a
         * content change rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Reaction, newItem: Reaction) =
            oldItem.stampId == newItem.stampId

        override fun areContentsTheSame(oldItem: Reaction, newItem: Reaction) = oldItem == newItem
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder =
        ReactionViewHolder(
            LayoutReactionAtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
        holder.bind(getItem(position), onClickReaction)
    }

    class ReactionViewHolder(val binding: LayoutReactionAtBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(reaction: Reaction, onClickReaction: (Reaction) -> Unit) {
            // Glide ties the load to the view's lifecycle; binding a recycled holder starts a new
            // load into the same image view.
            Glide.with(binding.root)
                .load(reaction.imageUrl)
                .into(binding.image)
            // Replaces any listener from an earlier bind, so a tap reports the reaction bound
            // last.
            binding.image.setOnClickListener {
                onClickReaction(reaction)
            }
        }
    }
}
