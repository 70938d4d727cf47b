/*
 * Lists place search results. The update method replaces the adapter's own copy of the places and
 * redraws every row. Each bound row shows a place's name, distance, price, rating and thumbnail,
 * and reports a tap with that place.
 */
package app.whoo.ui.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutSearchPlacesItemBinding
import app.whoo.model.Place
import com.bumptech.glide.Glide

/**
 * Rows of the place search results; a tap on a row hands its place to onClick.
 */
class SearchedPlacesAdapter(
    private val onClick: (Place) -> Unit,
) : RecyclerView.Adapter<SearchedPlacesAdapter.ViewHolder>() {

    private val items = mutableListOf<Place>()

    @SuppressLint("NotifyDataSetChanged")
    fun update(newItems: List<Place>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutSearchPlacesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = items[position]
        with(holder.binding) {
            this.name.text = place.name
            // distance is in meters (the view model scales the server's kilometers by 1000).
            distance.text = "${place.distance}m"
            // A missing price or rating leaves the field blank instead of showing text for null.
            // This also clears what a recycled row showed before.
            price.text = place.price ?: ""
            rate.text = place.rating?.toString() ?: ""
            Glide.with(thumbnail).load(place.thumbnail).into(thumbnail)
            // The listener is set again at every bind, so a recycled row reports its current place
            // and not an earlier one.
            root.setOnClickListener { onClick(place) }
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: LayoutSearchPlacesItemBinding) : RecyclerView.ViewHolder(binding.root)
}
