/*
 * Builds each settings row in code as a single padded TextView, then binds the title, start icon
 * and tap handler for each item. The update method swaps the list reference and redraws all rows.
 * The icon set is fixed by the WhooColor given at construction.
 */
package app.whoo.ui.setting

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.ui.whoocolor.WhooColor

/**
 * Rows of the settings list: one per [SettingItem], with its title and icon (the neon icon under
 * [WhooColor.NEON]). A tap goes to [SettingsViewModel.onClickSettingItem].
 */
internal class SettingRecyclerViewAdapter(
    private val viewModel: SettingsViewModel,
    private var items: List<SettingItem>,
    private val whooColor: WhooColor,
) : RecyclerView.Adapter<SettingRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** Replaces the whole list, e.g. when Super Whoo is switched on or off. */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<SettingItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Converts 16dp to pixels. At density 2.0 this gives 32 px, which is used for all four
        // paddings and for the gap between icon and text.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding
            setPadding(padding, padding, padding, padding)
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.setText(item.title)
        // The relative start position follows layout direction, so the icon sits on the left in
        // left-to-right text and on the right in right-to-left text. The three 0s mean no top, end
        // or bottom drawable.
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (whooColor == WhooColor.NEON) item.iconNeon else item.icon, 0, 0, 0
        )
        holder.textView.setOnSafeClickListener { viewModel.onClickSettingItem(item) }
    }

    override fun getItemCount(): Int = items.size
}
