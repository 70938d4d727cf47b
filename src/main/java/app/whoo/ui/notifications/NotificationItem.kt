/*
 * Models each notification row as a closed hierarchy, so a `when` over NotificationItem can cover
 * every case without an else branch. Spot events and friend-request events share their properties
 * through a sealed sub-interface. Each data class defaults `title` to a string resource id.
 * Undefined carries no data.
 */
package app.whoo.ui.notifications

import app.whoo.R
import app.whoo.api.response.SpotType

sealed interface NotificationItem {
    sealed interface MonitoringSpot : NotificationItem {
        val id: Long
        val type: SpotType
        val friend: Friend
        /**
         * The timestamp is kept as a plain String, and nothing here parses it or checks its
         * format.
         */
        val createdAt: String
        /**
         * Holds an R.string resource id rather than text; each subclass supplies a default, and a
         * constructor argument can replace it.
         */
        val title: Int

        data class Enter(
            override val id: Long,
            override val type: SpotType,
            override val friend: Friend,
            override val createdAt: String,
            override val title: Int = R.string.superwhoo_notifications_arriveat,
        ): MonitoringSpot

        data class Leave(
            override val id: Long,
            override val type: SpotType,
            override val friend: Friend,
            override val createdAt: String,
            override val title: Int = R.string.superwhoo_notifications_leavefrom,
        ): MonitoringSpot
    }

    sealed interface FriendRequest: NotificationItem {
        val id: Long
        val friend: Friend
        val createdAt: String
        val title: Int

        data class Hold(
            override val id: Long,
            override val friend: Friend,
            override val createdAt: String,
            override val title: Int = R.string.superwhoo_notifications_got_friendrequest,
        ): FriendRequest

        /**
         * Has the same default title resource as Hold, so both show the same heading unless a
         * title is passed.
         */
        data class Requested(
            override val id: Long,
            override val friend: Friend,
            override val createdAt: String,
            override val title: Int = R.string.superwhoo_notifications_got_friendrequest,
        ): FriendRequest

        data class Accepted(
            override val id: Long,
            override val friend: Friend,
            override val createdAt: String,
            override val title: Int = R.string.wuperwhoo_notifications_friendrequest_accepted,
        ) : FriendRequest

        data class Accept(
            override val id: Long,
            override val friend: Friend,
            override val createdAt: String,
            override val title: Int = R.string.superwhoo_notifications_became_friend,
        ): FriendRequest
    }

    /**
     * As an object, every Undefined value is one shared instance.
     */
    object Undefined: NotificationItem
}
