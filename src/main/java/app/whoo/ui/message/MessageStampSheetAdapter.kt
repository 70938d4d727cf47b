/*
 * Shows a list of stamp sheets, and each row holds its own nested MessageStampAdapter. A tap or
 * double tap on a stamp in a row is passed up with the stamp's id, the row's sheet id and the
 * stamp's hash, which is looked up in that sheet's stamps.
 */
package app.whoo.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.MessageStampList
import app.whoo.databinding.LayoutMessageStampSheetBinding

class MessageStampSheetAdapter(
    private val onClickStamp: (stampId: Long, sheetId: Long, stampHash: String) -> Unit,
    private val onDoubleClickStamp: (stampId: Long, sheetId: Long, stampHash: String) -> Unit
) :
    ListAdapter<MessageStampList.StampSheet, MessageStampSheetAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<MessageStampList.StampSheet>() {
            override fun areItemsTheSame(
                oldItem: MessageStampList.StampSheet,
                newItem: MessageStampList.StampSheet
            ): Boolean {
                // Rows are matched by sheet id, so a sheet whose stamps change is handled as an
                // update of the same row rather than a removal and an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MessageStampList.StampSheet,
                newItem: MessageStampList.StampSheet
            ): Boolean {
                // Any difference found by equals rebinds the row, and each rebind builds a fresh
                // inner adapter.
                return oldItem == newItem
            }
        }) {

    data class ViewHolder(val binding: LayoutMessageStampSheetBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutMessageStampSheetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new inner adapter is created on every bind, so the inner list is never diffed against
        // the stamps shown before. The hash is found by stamp id in this sheet; if no stamp
        // matches, an empty string is passed to the callback.
        getItem(position).also { sheet ->
            MessageStampAdapter(
                onClickStamp = { stampId ->
                    val stampHash =
                        sheet.stamps.firstOrNull { it.id == stampId }?.stampHash ?: ""
                    onClickStamp.invoke(stampId, sheet.id, stampHash)
                },
                onDoubleClickStamp = { stampId ->
                    val stampHash =
                        sheet.stamps.firstOrNull { it.id == stampId }?.stampHash ?: ""
                    onDoubleClickStamp.invoke(stampId, sheet.id, stampHash)
                }
            ).also { adapter ->
                holder.binding.stampList.adapter = adapter
                adapter.submitList(sheet.stamps)
            }
        }
    }
}
