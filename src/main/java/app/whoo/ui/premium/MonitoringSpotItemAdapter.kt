/*
 * Shows a mixed list of monitoring spots in a RecyclerView, picking one of three row kinds from
 * each item's sealed subclass. getItemViewType maps an item to a view-type constant,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back to that kind, so all three must agree on the mapping. Row taps go to the four
 * constructor callbacks, and switching a preset spot off first asks for confirmation.
 */
package app.whoo.ui.premium

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.databinding.LayoutAddMonitoringSpotItemBinding
import app.whoo.databinding.LayoutMonitoringSpotItemBinding
import com.bumptech.glide.Glide

class MonitoringSpotItemAdapter(
    private val onClickSpot: (Boolean, MonitoringSpotListAdapterItem.Spot) -> Unit,
    private val onClickSpotOff: (MonitoringSpotListAdapterItem.Spot) -> Unit,
    private val onClickCustomSpot: (MonitoringSpotListAdapterItem.Custom) -> Unit,
    private val onClickAddMonitoringSpot: () -> Unit
) : ListAdapter<MonitoringSpotListAdapterItem, MonitoringSpotItemAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<MonitoringSpotListAdapterItem>() {
        /**
         * Identity is whole-item equality, so a Spot whose enabled flag changes counts as a
         * different item, and DiffUtil reports a removal plus an insertion rather than an in-place
         * change.
         */
        override fun areItemsTheSame(
            oldItem: MonitoringSpotListAdapterItem,
            newItem: MonitoringSpotListAdapterItem
        ): Boolean = oldItem == newItem

        /**
         * DiffUtil only asks this for pairs that passed areItemsTheSame, which already needed full
         * equality, so it is true whenever it is called.
         */
        override fun areContentsTheSame(
            oldItem: MonitoringSpotListAdapterItem,
            newItem: MonitoringSpotListAdapterItem
        ): Boolean = oldItem == newItem
    }
) {
    companion object {
        private const val VIEW_TYPE_SPOT = 0
        private const val VIEW_TYPE_CUSTOM = 1
        private const val VIEW_TYPE_ADD = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new subclass will not compile until
        // it gets a view type here.
        return when (getItem(position)) {
            is MonitoringSpotListAdapterItem.Spot -> VIEW_TYPE_SPOT
            is MonitoringSpotListAdapterItem.Custom -> VIEW_TYPE_CUSTOM
            MonitoringSpotListAdapterItem.AddSpotItem -> VIEW_TYPE_ADD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Preset and custom spots share one row layout; only the holder and its binding differ.
        return when (viewType) {
            VIEW_TYPE_SPOT -> {
                val binding = LayoutMonitoringSpotItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                MonitoringSpotViewHolder(binding, onClickSpot, onClickSpotOff)
            }
            VIEW_TYPE_CUSTOM -> {
                val binding = LayoutMonitoringSpotItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                MonitoringCustomSpotViewHolder(binding, onClickCustomSpot)
            }
            VIEW_TYPE_ADD -> {
                val binding = LayoutAddMonitoringSpotItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                AddMonitoringSpotViewHolder(binding, onClickAddMonitoringSpot)
            }
            else -> {
                val binding = LayoutAddMonitoringSpotItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                AddMonitoringSpotViewHolder(binding, onClickAddMonitoringSpot)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts hold because this position's holder was created from the view type of the same
        // item.
        when (val item = getItem(position)) {
            is MonitoringSpotListAdapterItem.Spot -> (holder as MonitoringSpotViewHolder).bind(item)
            is MonitoringSpotListAdapterItem.Custom -> {
                (holder as MonitoringCustomSpotViewHolder).bind(item)
            }

            MonitoringSpotListAdapterItem.AddSpotItem -> {
                (holder as AddMonitoringSpotViewHolder).bind()
            }
        }
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class MonitoringSpotViewHolder(
        val binding: LayoutMonitoringSpotItemBinding,
        val onClick: (Boolean, MonitoringSpotListAdapterItem.Spot) -> Unit,
        val onClickSpotOff: (MonitoringSpotListAdapterItem.Spot) -> Unit
    ) : ViewHolder(binding.root) {
        fun bind(item: MonitoringSpotListAdapterItem.Spot) {
            binding.spotName.text = item.name
            Glide.with(binding.root)
                .load(item.image)
                .into(binding.spotImage)
            binding.check.isChecked = item.enabled
            // The listener is replaced on every bind, so it captures the current item. Tapping an
            // unchecked box checks it and reports onClick(true, item) at once. Tapping a checked
            // box calls onClickSpotOff before the dialog appears, whatever the answer.
            binding.checkFrame.setOnClickListener {

                if (!binding.check.isChecked) {
                    binding.check.isChecked = !binding.check.isChecked
                    onClick(binding.check.isChecked, item)
                } else {
                    // Turning a spot off is confirmed in a dialog before the check is toggled
                    onClickSpotOff(item)
                    // Only the positive answer flips the check, reporting onClick(false, item)
                    // when it started checked; the negative answer leaves both the check and the
                    // callbacks alone.
                    AlertDialog.Builder(binding.root.context)
                        .setTitle(R.string.superwhoo_stop_notifications)
                        .setPositiveButton(R.string.superwhoo_stop_notifications_answer1) { _, _ ->
                            binding.check.isChecked = !binding.check.isChecked
                            onClick(binding.check.isChecked, item)
                        }
                        .setNegativeButton(R.string.superwhoo_stop_notifications_answer2, null)
                        .show()
                }
            }
        }
    }

    class MonitoringCustomSpotViewHolder(
        val binding: LayoutMonitoringSpotItemBinding,
        val onClick: (MonitoringSpotListAdapterItem.Custom) -> Unit
    ) : ViewHolder(binding.root) {
        fun bind(item: MonitoringSpotListAdapterItem.Custom) {

            // Only this holder type binds Custom items, so spot rows never inherit the hidden
            // checkbox.
            binding.check.visibility = View.GONE
            // The address goes in the name field, and a fixed pin drawable replaces the spot
            // image.
            binding.spotName.text = item.address
            Glide.with(binding.root)
                .load(R.drawable.ic_map_pin)
                .into(binding.spotImage)
            // The whole row reacts here, unlike spot rows, where only checkFrame does.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

    class AddMonitoringSpotViewHolder(
        val binding: LayoutAddMonitoringSpotItemBinding,
        val onClick: () -> Unit
    ) : ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener {
                onClick()
            }
        }
    }
}
