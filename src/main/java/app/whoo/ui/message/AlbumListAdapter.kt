/*
 * Shows media thumbnails with a selection badge on each and reports taps back to the caller.
 * ListAdapter diffs the submitted Media lists. For each row, onBindViewHolder finds the row's
 * position in selectedItemIndexList to get a 1-based order number, then passes ViewHolder.bind
 * callbacks that attach that number to image and video clicks. The selection list is shared state
 * that setSelectedItemIndexList replaces, but that method does not trigger a rebind, so a badge
 * changes only when its row is bound again.
 */
package app.whoo.ui.message

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.databinding.LayoutAlbumItemBinding
import app.whoo.repository.Media
import com.bumptech.glide.Glide

/**
 * onClickImage and onClickVideo receive the order number from the row's last bind; onClickBadge
 * receives the adapter position, not the media.
 */
class AlbumListAdapter(
    private val isMultiMediaSelectEnabled: Boolean,
    private val onClickImage: (imageUri: Uri, orderIndex: Int) -> Unit,
    private val onClickVideo: (imageUri: Uri, durationMillis: Long, orderIndex: Int) -> Unit,
    private val onClickBadge: (position: Int) -> Unit
) : ListAdapter<Media, AlbumListAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Media>() {
        /**
         * Both checks use equals, so a changed item counts as a removal plus an insertion rather
         * than as an update in place.
         */
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem == newItem
    }
) {

    // Holds adapter positions in selection order; an entry's index plus one is the number shown on
    // that row's badge.
    private val selectedItemIndexList = mutableListOf<Int>()

    class ViewHolder(private val binding: LayoutAlbumItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Media,
            position: Int,
            orderIndex: Int,
            isMultiMediaSelectEnabled: Boolean,
            onClickImage: (imageUri: Uri) -> Unit,
            onClickVideo: (imageUri: Uri, durationMillis: Long) -> Unit,
            onClickBadge: (position: Int) -> Unit
        ) {
            // Setting isVisible to false hides the badge frame, so it cannot be tapped and
            // onClickBadge cannot fire while multi-select is off.
            binding.countFrame.isVisible = isMultiMediaSelectEnabled
            // Listeners are set again on every bind, so a recycled holder reports the position it
            // was last bound to.
            binding.countFrame.setOnClickListener {
                onClickBadge(position)
            }

            itemView.setOnClickListener {
                // Chooses the callback by Media subtype; only videos also pass their duration.
                when (item) {
                    is Media.Picture -> onClickImage(item.uri)
                    is Media.Video -> onClickVideo(item.uri, item.durationMillis)
                }
            }

            val context = binding.root.context
            Glide.with(context)
                .load(item.uri)
                .into(binding.image)

            binding.movieIcon.isVisible = item is Media.Video

            // orderIndex is 1-based within the selection; 0 means not selected
            if (orderIndex > 0) {
                binding.countText.background =
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.background_thumbnail_count_selected,
                        null
                    )
                binding.countText.text = orderIndex.toString()
            } else {
                binding.countText.background =
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.background_thumbnail_count_not_selected,
                        null
                    )
                binding.countText.text = ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutAlbumItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // indexOf gives -1 for an unselected position, which becomes 0. With the list [5, 2],
        // position 5 gets 1, position 2 gets 2 and position 3 gets 0. If a position appears twice,
        // only its first occurrence counts.
        val orderIndex = selectedItemIndexList.indexOf(position) + 1
        holder.bind(
            item = item,
            position = position,
            orderIndex = orderIndex,
            isMultiMediaSelectEnabled = isMultiMediaSelectEnabled,
            onClickImage = { onClickImage(it, orderIndex) },
            onClickVideo = { uri, durationMillis -> onClickVideo(uri, durationMillis, orderIndex) },
            onClickBadge = { onClickBadge(it) }
        )
    }

    // Replaces the contents in place without notifying the adapter, so visible rows keep their old
    // badges until they are rebound.
    fun setSelectedItemIndexList(newList: List<Int>) {
        selectedItemIndexList.clear()
        selectedItemIndexList.addAll(newList)
    }
}
