/*
 * Binds a possibly null list of stamps to image buttons in a RecyclerView. Each button loads its
 * stamp's image with Glide. Clicks and long clicks go to the OnStampListener with the stamp and
 * the clicked view. A null list counts as zero items. Click handlers are set at once when the
 * button is already laid out; otherwise they are set after its next layout pass.
 */
package app.whoo.ui.stamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.api.response.Stamp
import com.bumptech.glide.Glide

class StampAdapter(
    private val stampList: List<Stamp>?,
    private val listener: OnStampListener
) : RecyclerView.Adapter<StampAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_stamp, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // A null list or a position outside the list returns early without touching the holder.
        val stamp = stampList?.getOrNull(position) ?: return
        // into() sets the drawable on the main thread and cancels this holder's earlier request.
        Glide.with(viewHolder.image)
            .asDrawable()
            .load(stamp.imageUrl)
            .into(viewHolder.image)
        // Click listeners are attached only once the button has been laid out
        if (!ViewCompat.isLaidOut(viewHolder.image) || viewHolder.image.isLayoutRequested) {
            val layoutListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the listener one-shot, so the handlers are set
                    // on the first layout change only.
                    view.removeOnLayoutChangeListener(this)
                    viewHolder.image.setOnClickListener { listener.onStamp(stamp, it) }
                    // Returning false reports the long click as not consumed.
                    viewHolder.image.setOnLongClickListener { listener.onLongStamp(stamp, it); false }
                }
            }
            viewHolder.image.addOnLayoutChangeListener(layoutListener)
        } else {
            viewHolder.image.setOnClickListener { listener.onStamp(stamp, it) }
            viewHolder.image.setOnLongClickListener { listener.onLongStamp(stamp, it); false }
        }
    }

    override fun getItemCount(): Int {
        if (stampList == null) return 0
        return stampList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws while the holder is created if item_stamp has no ib_stamp view.
         */
        val image: ImageButton = view.findViewById(R.id.ib_stamp)!!
    }

    interface OnStampListener {
        fun onStamp(stamp: Stamp, view: View)
        fun onLongStamp(stamp: Stamp, view: View)
    }
}
