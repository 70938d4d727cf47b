/*
 * Shows a list of check-in history cards, each with a stay time and a category icon. The last
 * position gets its own view type, so its holder draws the time text in a horizontal colour
 * gradient at 12sp. Tapping a card turns its check-in into a map marker and hands it to the
 * listener.
 */
package app.whoo.ui.maps.checkin_highlight

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.api.response.CheckInHistory
import app.whoo.api.response.toCheckInMarker
import app.whoo.databinding.LayoutCheckInHighLightItemBinding
import app.whoo.ui.checkin.CheckInCategoryType

/**
 * The history list is only read here. The adapter has no way to replace it, so changing the rows
 * needs a new adapter.
 */
class CheckInHighLightItemAdapter(
    private val checkInHistories: List<CheckInHistory> = emptyList(),
    private val listener: OnItemClickInListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HISTORY = 0
        private const val VIEW_TYPE_HISTORY_LATEST = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = LayoutCheckInHighLightItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The latest flag is fixed when the holder is created. RecyclerView reuses holders only
        // within one view type, so a holder carrying the gradient shader is only ever bound to the
        // last row.
        return HistoryViewHolder(itemBinding, viewType == VIEW_TYPE_HISTORY_LATEST, listener)
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 histories, position 2 is the latest and positions 0 and 1 are normal. With an
        // empty list the item count is 0, so this is never asked.
        return if (position == checkInHistories.size - 1)
            VIEW_TYPE_HISTORY_LATEST
        else
            VIEW_TYPE_HISTORY
    }

    override fun getItemCount(): Int {
        return checkInHistories.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is HistoryViewHolder -> {
                holder.bind(checkInHistories[position])
            }
        }
    }

    class HistoryViewHolder(
        val binding: LayoutCheckInHighLightItemBinding,
        val latest: Boolean,
        private val listener: OnItemClickInListener
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(userCheckInHistory: CheckInHistory) {
            with(binding) {
                // A missing stayedAt is passed to the formatter as "00:00".
                val timeStr = DateTimeHelper.convertToCheckInHistoryDateTimeString(userCheckInHistory.stayedAt ?: "00:00")
                timeTextView.text = timeStr

                // An unknown category gives null, and the icon is left as it was.
                CheckInCategoryType.getTypeOrNull(userCheckInHistory.checkIn.spotCategory.value)?.iconResId?.let {
                    iconImageView.setBackgroundResource(it)
                    iconImageView.background.setTint(Color.WHITE)
                }

                if (latest) {
                    val gradientColors = intArrayOf(
                        Color.parseColor("#00BCB5"),
                        Color.parseColor("#5B89EA"),
                        Color.parseColor("#8075FF"),
                        Color.parseColor("#B65EC3"),
                        Color.parseColor("#F04583")
                    )

                    // These are stop fractions along the text width, one for each of the five
                    // colours above.
                    val positions = floatArrayOf(0.0361F, 0.2946F, 0.5431F, 0.7618F, 0.9904F)

                    // The text size is set before measuring, so the gradient width matches the
                    // text as it is drawn.
                    timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                    val textWidth = timeTextView.paint.measureText(timeStr)
                    val textHeight = timeTextView.lineHeight

                    // The gradient runs horizontally from x=0 to the measured text width at mid
                    // line height. REPEAT tiles it again past that width.
                    val shader = LinearGradient(
                        0f, textHeight / 2f,
                        textWidth, textHeight / 2f,
                        gradientColors, positions,
                        Shader.TileMode.REPEAT
                    )

                    timeTextView.paint.shader = shader
                }

                // Each bind replaces the click listener, so a recycled card reports its current
                // check-in.
                checkInHighlightCard.setOnClickListener {
                    with(userCheckInHistory.checkIn) {
                        listener.onCheckInMarkerClick(this.toCheckInMarker())
                    }
                }
            }
        }
    }
}
