/*
 * Shows one image per URL string in a RecyclerView, loading each image with Glide into its row's
 * image view. The update method swaps the whole list.
 */
package app.whoo.ui.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutInstagramPostsItemBinding
import com.bumptech.glide.Glide

/**
 * Images of a place's Instagram posts, one image URL per item.
 */
class InstagramPostsAdapter(
    private val items: MutableList<String>,
) : RecyclerView.Adapter<InstagramPostsAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun update(newItems: List<String>) {
        // The list given to the constructor is emptied and refilled in place, so whoever passed it
        // in sees the new contents too.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInstagramPostsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide ties the load to the image view, so an earlier request on a recycled row gives way
        // to this one.
        Glide.with(holder.binding.image).load(items[position]).into(holder.binding.image)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: LayoutInstagramPostsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
