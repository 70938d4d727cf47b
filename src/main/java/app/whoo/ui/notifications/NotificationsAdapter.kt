/*
 * Shows a paged list of notifications, with one row layout for friend requests, one for monitoring
 * spots and a blank fallback row. Every bound holder starts a main-thread coroutine that watches
 * one shared state flow of friend request results. onRequestStateUpdated writes to that flow. A
 * friend request holder whose item id matches the result redraws itself as accepted or on hold, or
 * collapses its row. Each new bind cancels the holder's previous coroutine before it decides
 * anything, so only the latest bound item reacts.
 */
package app.whoo.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.covertToRelativeDateTime
import app.whoo.databinding.LayoutDummyItemBinding
import app.whoo.databinding.LayoutNotificationFriendRequestItemBinding
import app.whoo.databinding.LayoutNotificationMonitoringSpotItemBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NotificationsAdapter(
    diffCallback: DiffUtil.ItemCallback<NotificationItem>,
    private val onClickFriendRequest: (NotificationItem.FriendRequest) -> Unit,
    private val onClickFriendRequestAccept: (NotificationItem.FriendRequest) -> Unit,
): PagingDataAdapter<NotificationItem, NotificationsAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Layout resource ids double as view type values, so getItemViewType and
         * onCreateViewHolder agree by comparing the same ids; the dummy layout id is the fallback
         * type.
         */
        private val TYPE_MONITORING_SPOT_ITEM = R.layout.layout_notification_monitoring_spot_item
        private val TYPE_FRIEND_REQUEST_ITEM = R.layout.layout_notification_friend_request_item
    }

    /**
     * Holds only the latest result. A StateFlow hands its current value to each new collector at
     * once, so a row bound after an update still sees that result. The id check in the handlers
     * keeps it from touching other rows.
     */
    private val result = MutableStateFlow<FriendShipRequestResult?>(null)

    /**
     * Assigning a value equal to the current one emits nothing, because StateFlow drops equal
     * values.
     */
    fun onRequestStateUpdated(result: FriendShipRequestResult) {
        this.result.value = result
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder that has not loaded yet; null matches neither
        // subtype and falls to the dummy type.
        return when (getItem(position)) {
            is NotificationItem.FriendRequest -> TYPE_FRIEND_REQUEST_ITEM
            is NotificationItem.MonitoringSpot -> TYPE_MONITORING_SPOT_ITEM
            else -> R.layout.layout_dummy_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_FRIEND_REQUEST_ITEM -> {
                val binding = LayoutNotificationFriendRequestItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder.FriendRequestItemViewHolder(
                    binding,
                    onClickFriendRequest,
                    onClickFriendRequestAccept
                )
            }
            TYPE_MONITORING_SPOT_ITEM -> {
                val binding = LayoutNotificationMonitoringSpotItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder.MonitoringSpotItemViewHolder(binding)
            }
            else -> {
                val binding = LayoutDummyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder.UndefinedViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // This cancel comes before the null return, so a holder reused for a placeholder stops
        // reacting to results meant for its earlier item.
        holder.resultJob?.cancel()
        if (item == null) return

        // The casts hold because the view type was picked from the same item's subtype when the
        // holder was created.
        when (holder) {
            is ViewHolder.FriendRequestItemViewHolder -> holder.bind(item as NotificationItem.FriendRequest)
            is ViewHolder.MonitoringSpotItemViewHolder -> holder.bind(item as NotificationItem.MonitoringSpot)
            is ViewHolder.UndefinedViewHolder -> holder.bind(item)
        }

        // The scope is created fresh and is not tied to any lifecycle; this job is cancelled only
        // when the same holder is bound again.
        holder.resultJob = CoroutineScope(Dispatchers.Main).launch {
            result.collectLatest {
                // The initial null value is delivered first and skipped here, as are results that
                // lack a state or an id.
                if(it == null || it.state == null || it.notificationId == null) return@collectLatest
                // Monitoring and undefined holders give null here, so every branch below does
                // nothing for them.
                val vh = holder as? ViewHolder.FriendRequestItemViewHolder
                when(it.state) {
                    // Each handler compares notificationId with the item's own id, so only the
                    // matching row changes.
                    FriendshipRequestState.REJECT -> vh?.onRejectFriendRequest(item, it.notificationId)
                    FriendshipRequestState.ACCEPT -> vh?.onAcceptFriendRequest(item, it.notificationId)
                    FriendshipRequestState.HOLD -> vh?.onHoldFriendRequest(item, it.notificationId)
                }
            }
        }
    }

    sealed class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Owned per holder so onBindViewHolder can cancel the watcher that belongs to this row's
         * previous item.
         */
        var resultJob: Job? = null

        data class FriendRequestItemViewHolder(
            private val binding: LayoutNotificationFriendRequestItemBinding,
            private val onClickFriendRequest: (NotificationItem.FriendRequest) -> Unit,
            private val onClickFriendRequestAccept: (NotificationItem.FriendRequest) -> Unit,
        ) : ViewHolder(binding.root) {

            /**
             * Read once when the holder is created, before any reject sets the height to 0, so
             * bind can restore the row's original height.
             */
            private val rootHeight = binding.root.layoutParams?.height

            fun bind(item: NotificationItem.FriendRequest) {
                binding.root.visibility = View.VISIBLE
                // Undoes a collapse from onRejectFriendRequest, which matters when a collapsed
                // holder is reused for another item.
                binding.root.layoutParams?.let {
                    if (rootHeight != null && it.height != rootHeight) {
                        it.height = rootHeight
                        binding.root.layoutParams = it
                    }
                }
                binding.name.text = item.friend.name
                // The raw createdAt value is parsed first and then shown relative to now.
                binding.date.text = DateTimeHelper.formatRawDate(item.createdAt).covertToRelativeDateTime(binding.root.context, true)
                binding.title.text = binding.root.context.getString(item.title)

                //Requested
                binding.addButton.visibility = if (
                    item is NotificationItem.FriendRequest.Requested
                ) View.VISIBLE else View.GONE
                // The accept button is visible only for Requested items, so this callback only
                // fires from those rows.
                binding.addButton.setOnClickListener {
                    onClickFriendRequestAccept.invoke(item)
                }

                //Hold
                binding.hold.visibility = if (
                    item is NotificationItem.FriendRequest.Hold
                ) View.VISIBLE else View.GONE
                // The hold button and a tap on the whole row call the same callback.
                binding.hold.setOnClickListener {
                    onClickFriendRequest.invoke(item)
                }

                // Applied on every bind, including binds where the add button is hidden.
                MovingGradientDrawable.setBackground(binding.addButton)
                Glide.with(binding.root.context)
                    .load(item.friend.profileImage)
                    .into(binding.icon)

                binding.root.setOnClickListener {
                    onClickFriendRequest.invoke(item)
                }
            }

            /**
             * Only the views change; the adapter's paged item keeps its old subtype. For example,
             * Requested id 5 with ACCEPT and id 5 is redrawn as Accept(5, friend, createdAt),
             * while an item that is already Accept returns unchanged.
             */
            fun onAcceptFriendRequest(item: NotificationItem, notificationId: Long) {
                if (item !is NotificationItem.FriendRequest || item.id != notificationId) return
                val newItem = when (item) {
                    is NotificationItem.FriendRequest.Requested -> {
                        NotificationItem.FriendRequest.Accept(
                            item.id, item.friend, item.createdAt)
                    }
                    is NotificationItem.FriendRequest.Hold -> {
                        NotificationItem.FriendRequest.Accept(
                            item.id, item.friend, item.createdAt)
                    }
                    else -> return
                }
                bind(newItem)
            }

            /**
             * Only a Requested item can move to Hold; Hold and Accept items are left as they are.
             */
            fun onHoldFriendRequest(item: NotificationItem, notificationId: Long) {
                if (item !is NotificationItem.FriendRequest
                    || item.id != notificationId
                    || item !is NotificationItem.FriendRequest.Requested) return
                bind(NotificationItem.FriendRequest.Hold(item.id, item.friend, item.createdAt))
            }

            /**
             * The row is hidden and its height is set to 0 so it takes no space. The !! throws if
             * the root has no layout params. A later bind restores the height from rootHeight.
             */
            fun onRejectFriendRequest(item: NotificationItem, notificationId: Long) {
                if (item !is NotificationItem.FriendRequest || item.id != notificationId) return
                val layout = binding.root
                layout.visibility = View.GONE
                val layoutParams = layout.layoutParams!!
                layoutParams.height = 0
                layout.layoutParams = layoutParams
            }
        }

        /**
         * Never receives results, because the cast in onBindViewHolder gives null for this type.
         */
        data class MonitoringSpotItemViewHolder(
            private val binding: LayoutNotificationMonitoringSpotItemBinding
        ) : ViewHolder(binding.root) {

            fun bind(item: NotificationItem.MonitoringSpot) {
                binding.name.text = item.friend.name
                // Dates are formatted the same way as in friend request rows.
                binding.date.text = DateTimeHelper.formatRawDate(item.createdAt).covertToRelativeDateTime(binding.root.context, true)
                // item.title is a format string; the spot type's text is passed in as its
                // argument.
                binding.title.text = binding.root.context.getString(
                    item.title, binding.root.context.getString(item.type.typeTextRes))

                Glide.with(binding.root.context)
                    .load(item.type.typeImageRes)
                    .into(binding.spot)

                Glide.with(binding.root.context)
                    .load(item.friend.profileImage)
                    .into(binding.icon)
            }

        }

        /**
         * Used for null placeholders and for subtypes with no layout of their own.
         */
        data class UndefinedViewHolder(
            private val binding: LayoutDummyItemBinding
        ) : ViewHolder(binding.root) {

            /**
             * Does nothing, so the row shows the dummy layout unchanged.
             */
            fun bind(item: NotificationItem) {

            }

        }
    }


}
