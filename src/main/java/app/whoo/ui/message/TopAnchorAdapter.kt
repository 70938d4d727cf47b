/*
 * Supplies exactly one row inflated from layout_dummy_item that carries no data and is never
 * rebound, giving a RecyclerView a single fixed item.
 */
package app.whoo.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.whoo.R

class TopAnchorAdapter : RecyclerView.Adapter<TopAnchorAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_dummy_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Fixed at one; since the row is never added or removed, no notify calls are needed.
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }
}
