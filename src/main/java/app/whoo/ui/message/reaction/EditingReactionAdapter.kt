/*
 * Feeds a RecyclerView of reaction images for an editing screen from a list of EditingReactionItem
 * values, which ListAdapter diffs with DiffUtil off the main thread. Each bound row loads its
 * image with Glide, shows selection through alpha, and reports a tap by passing that row's
 * reaction to onClickReaction.
 */
package app.whoo.ui.message.reaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.ReactionList
import app.whoo.databinding.LayoutEditReactionAtBinding
import com.bumptech.glide.Glide

class EditingReactionAdapter(
    private val onClickReaction: (ReactionList.Reaction) -> Unit,
) : ListAdapter<EditReactionViewModel.EditingReactionItem, EditingReactionAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<EditReactionViewModel.EditingReactionItem>() {
        /**
         * Rows are matched by their reaction alone, so toggling selected on the same reaction
         * counts as a change to one row rather than a removal and an insertion.
         */
        override fun areItemsTheSame(
            oldItem: EditReactionViewModel.EditingReactionItem,
            newItem: EditReactionViewModel.EditingReactionItem
        ): Boolean {
            return oldItem.reaction == newItem.reaction
        }

        override fun areContentsTheSame(
            oldItem: EditReactionViewModel.EditingReactionItem,
            newItem: EditReactionViewModel.EditingReactionItem
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    data class ViewHolder(val binding: LayoutEditReactionAtBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutEditReactionAtBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.binding.image)
            .load(item.reaction.imageUrl)
            .into(holder.binding.image)

        // Unselected reactions stay in place at 20% opacity instead of being hidden, so changing
        // the selection does not change the layout.
        holder.binding.image.alpha = if (item.selected) 1.0f else 0.2f
        holder.binding.root.setOnClickListener {
            onClickReaction(item.reaction)
        }
    }
}
