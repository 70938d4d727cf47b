/*
 * Models each kind of item placed on the map's clustering layer: check-ins, the current user and
 * friends, Ad vehicles, and Stayable groups (Fire and Spot) that hold a list of users. Each
 * concrete item gives the clustering library a position, title and snippet, names a layout
 * resource to inflate, and keeps a previous and current Size whose difference drives a scale
 * animation. User markers carry a MarkerState whose battery, speed and activity values pick
 * drawables, colours and text. Every item except CheckIn writes itself to a Parcel field by field,
 * and its CREATOR must read the values back in exactly the same order, with an int 0/1 flag before
 * each nullable value.
 */
package app.whoo.ui.maps.marker

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.api.response.DeviceStatus
import app.whoo.api.response.LocationRequest
import app.whoo.api.response.SpotType
import app.whoo.api.response.UserCheckIn
import app.whoo.api.response.UserSpot
import app.whoo.api.response.WhatsOnYouPost
import kotlinx.parcelize.parcelableCreator
import app.whoo.model.UserType
import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.userpage.ghostmode.Mode
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import java.io.Serializable
import java.time.LocalDateTime
import kotlin.random.Random

/**
 * Root of the sealed marker hierarchy, implementing ClusterItem so the Maps utility clustering can
 * place and group every subclass.
 */
sealed class MarkerItem : ClusterItem {
    /**
     * Identity of the marker; the id-based equals methods in this hierarchy compare only this
     * value.
     */
    abstract val id: Int
    abstract var location: LatLng
    /**
     * Size the marker had before the latest change; together with size it gives the start and end
     * scale of the animation.
     */
    abstract var prevSize: Size
    abstract var size: Size
    @get:LayoutRes abstract val layoutRes: Int

    /**
     * True whenever size has changed since prevSize, meaning the view needs to animate between the
     * two rates.
     */
    val shouldScale: Boolean get() = prevSize != size

    /**
     * No z-index of its own: the library's default stacking order applies.
     */
    override fun getZIndex(): Float? = null

    /**
     * Compares only ids and accepts any MarkerItem subclass, so a CheckIn and a Friend that share
     * id 5 are equal under this method.
     */
    override fun equals(other: Any?): Boolean =
        (other is MarkerItem) && id == other.id

    /**
     * Snapshot of a user's device and location status, shown on a User marker and handed across
     * Parcels with it.
     */
    data class MarkerState(
        val batteryLevel: Double,
        val isBatteryCharging: Boolean,
        val isOnline: Boolean,
        val stayingMinutes: Int,
        val speedKiloMetersPerHour: Int,
        val sharingType: Mode = Mode.PRECISE,
        val horizontalAccuracy: Float,
        val bearing: Float,
        var lastUpdatedAt: LocalDateTime,
        var active: Boolean = true,
        var isAmbiguousBattery: Boolean = false,
        val whatsOnYou: WhatsOnYouPost?,

    ) : Parcelable {
        /**
         * Computed once at construction, so any nonzero speed, including a negative one, counts as
         * moving.
         */
        val isMoving: Boolean = speedKiloMetersPerHour != 0

        /**
         * Truncates rather than rounds: a batteryLevel of 0.559 gives 55, and 1.0 gives 100.
         */
        private val batteryPercent: Int = (batteryLevel * 100).toInt()

        /**
         * Builds the battery label, giving an exact percent unless the battery reading is marked
         * ambiguous.
         */
        fun getBatteryLevelText(resources: Resources): String {
            return if (isAmbiguousBattery) {
                when {
                    // Ambiguous readings near the ends collapse to a bound: 7% gives the "less
                    // than" string with 10, 95% gives the "more than" string with 90, and 55%
                    // falls through to the range "53〜57%".
                    batteryPercent < 10 -> resources.getString(R.string.battery_showing_less, 10)
                    batteryPercent > 90 -> resources.getString(R.string.battery_showing_more, 90)
                    else -> "${batteryPercent - 2}\u301c${batteryPercent + 2}%"
                }
            } else {
                "$batteryPercent%"
            }
        }

        /**
         * Only the five battery, online, staying and speed fields take part, so states that differ
         * only in bearing, accuracy, lastUpdatedAt, active, sharingType or whatsOnYou compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is MarkerState) return false

            return batteryLevel == other.batteryLevel
                    && isBatteryCharging == other.isBatteryCharging
                    && isOnline == other.isOnline
                    && stayingMinutes == other.stayingMinutes
                    && speedKiloMetersPerHour == other.speedKiloMetersPerHour
        }

        /**
         * Hashes the same five fields equals compares, keeping equal states at equal hash codes.
         */
        override fun hashCode(): Int =
            listOf(batteryLevel, isBatteryCharging, isOnline, stayingMinutes, speedKiloMetersPerHour).hashCode()

        @DrawableRes
        fun batteryBackgroundDrawable(): Int = when {
            isBatteryCharging -> R.drawable.background_marker_battery_charging
            batteryPercent in 0..20 -> R.drawable.background_marker_battery_danger
            else -> R.drawable.background_marker_battery
        }

        @ColorInt
        fun batteryColor(): Int = when {
            isBatteryCharging -> Color.BLACK
            batteryPercent in 0..20 -> Color.BLACK
            else -> Color.WHITE
        }

        @DrawableRes
        fun batteryImageDrawable(): Int {
            return if (isBatteryCharging) {
                batteryChargingResource()
            } else {
                batteryResource()
            }
        }

        @DrawableRes
        private fun batteryResource(): Int = when (batteryPercent) {
            in 0..0 -> R.drawable.battery_0
            in 1..20 -> R.drawable.battery_1_20
            in 21..49 -> R.drawable.battery_21_49
            in 50..99 -> R.drawable.battery_50_99
            in 100..100 -> R.drawable.battery_100
            else -> R.drawable.battery_50_99
        }

        @DrawableRes
        private fun batteryChargingResource(): Int = when (batteryPercent) {
            in 0..99 -> R.drawable.battery_0_99_charging
            in 100..100 -> R.drawable.battery_100_charging
            else -> R.drawable.battery_0_99_charging
        }

        override fun describeContents(): Int = 0

        /**
         * Booleans go out as 1 or 0, the Mode as its enum name and lastUpdatedAt as a
         * Serializable; createFromParcel reads them in this exact order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeDouble(batteryLevel)
                writeInt(if (isBatteryCharging) 1 else 0)
                writeInt(if (isOnline) 1 else 0)
                writeInt(stayingMinutes)
                writeInt(speedKiloMetersPerHour)
                writeString(sharingType.name)
                writeFloat(horizontalAccuracy)
                writeFloat(bearing)
                writeSerializable(lastUpdatedAt)
                writeInt(if (active) 1 else 0)
                writeInt(if (isAmbiguousBattery) 1 else 0)
                // A 0 flag means no post follows; otherwise a 1 flag is followed by the post's own
                // fields, written inline without a class name.
                if (whatsOnYou == null) writeInt(0) else {
                    writeInt(1)
                    whatsOnYou.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<MarkerState> {
            override fun createFromParcel(parcel: Parcel): MarkerState {
                // Arguments are positional and match the write order one to one; a missing sharing
                // type string fails on the !! and an unknown name makes Mode.valueOf throw
                // IllegalArgumentException.
                return MarkerState(
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    Mode.valueOf(parcel.readString()!!),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcelableCreator<WhatsOnYouPost>().createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<MarkerState?> = arrayOfNulls(size)
        }
    }

    /**
     * Check-in marker with fixed sizes by default; unlike the other concrete items it does not
     * implement Parcelable.
     */
    data class CheckIn(
        override val id: Int,
        var name: String,
        override var location: LatLng,
        var status: String,
        override var prevSize: Size = Size.Fixed,
        override var size: Size = Size.Fixed,
        var userCheckIn: UserCheckIn,
        var category: CheckInCategoryType = CheckInCategoryType.UNKNOWN,
        var spotType: SpotType? = null,
        var onClickedAtStayCheckIn: Boolean = false,
        override val layoutRes: Int = R.layout.layout_check_in_marker_view,
    ) : MarkerItem() {
        /**
         * Title and snippet both return the check-in name.
         */
        override fun getPosition(): LatLng = location
        override fun getTitle(): String = name
        override fun getSnippet(): String = name
    }

    /**
     * Marker for a person, adding status, avatar, staying and unread-message data to the shared
     * marker fields.
     */
    sealed class User : MarkerItem() {
        /**
         * Mutable so updates can swap in a new snapshot;
         * updateDisplayModeByLocationRequestedResult also changes fields inside the current one.
         */
        abstract var state: MarkerState
        abstract var imageUrl: String
        abstract var isStayingEnable: Boolean
        abstract val userType: UserType
        abstract var isAnimationPlayable: Boolean
        /**
         * Id of the Stayable group the user belongs to, or null when not in one; isInStayable
         * needs it set.
         */
        abstract var stayableId: Int?
        abstract var unreadMessagesCount: Int
        abstract var spotType: SpotType?

        abstract fun getBottomSheetMeString(context: Context): String

        /**
         * Scales the view from prevSize.rate to size.rate on both axes, pivoting on the view's
         * centre (0.5 of its own width and height).
         */
        fun getScaleAnimation(): ScaleAnimation {
            return ScaleAnimation(
                prevSize.rate, size.rate,
                prevSize.rate, size.rate,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // Duration in milliseconds.
                duration = 300
                // Keeps the view at the end scale after the animation finishes; without it the
                // view would snap back to its unscaled size.
                fillAfter = true
            }
        }

        /**
         * Requires both a group id and staying to be enabled; a user with stayableId 12 but
         * isStayingEnable false is not in a stayable.
         */
        fun isInStayable(): Boolean = stayableId != null && isStayingEnable

        fun updateDisplayModeByLocationRequestedResult(result: LocationRequest) {
            // The Duration from DateTimeHelper.currentTimeDiff is truncated to whole hours, so 5 h
            // 59 m still counts (5 < 6) while exactly 6 h does not; the device status must also be
            // Active.
            state.active =
                (DateTimeHelper.currentTimeDiff(state.lastUpdatedAt).toHours() < 6) && result.deviceStatus == DeviceStatus.Active
            // Replaces the ambiguity flag from the request result, which switches
            // getBatteryLevelText between exact and ranged text.
            state.isAmbiguousBattery = result.isAmbiguousBattery()
        }

        /**
         * Restricts the id comparison to other User markers.
         */
        override fun equals(other: Any?): Boolean =
            (other is User) && id == other.id

        /**
         * Marker for the signed-in user; animation is playable by default, unlike Friend.
         */
        data class Me(
            override val id: Int,
            override var state: MarkerState,
            override var location: LatLng,
            override var imageUrl: String,
            override var isStayingEnable: Boolean = true,
            override var unreadMessagesCount: Int = 0,
            override var isAnimationPlayable: Boolean = true,
            override var prevSize: Size = Size.Fine.S0(),
            override var size: Size = Size.Fine.S0(),
            override var stayableId: Int?,
            override var spotType: SpotType? = null,
            override val userType: UserType = UserType.NORMAL,
            @LayoutRes override val layoutRes: Int = R.layout.layout_user_marker_view,
        ) : User(), Parcelable {
            override fun getPosition(): LatLng = location
            /**
             * Returns a fixed "me" label instead of a display name.
             */
            override fun getTitle(): String = "me"
            override fun getSnippet(): String = "me"
            override fun getBottomSheetMeString(context: Context): String =
                context.getString(R.string.map_my_spot_modal_you)

            /**
             * Field order here is the contract createFromParcel relies on; adding a field means
             * adding it at the same position in both.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(id)
                    // The state is written inline by its own writer, not with writeParcelable, so
                    // the reader calls MarkerState.createFromParcel directly and no class name is
                    // stored.
                    state.writeToParcel(parcel, flags)
                    writeParcelable(location, flags)
                    writeString(imageUrl)
                    writeInt(if (isStayingEnable) 1 else 0)
                    writeInt(unreadMessagesCount)
                    writeInt(if (isAnimationPlayable) 1 else 0)
                    writeParcelable(prevSize, flags)
                    writeParcelable(size, flags)

                    // Presence flag before the id; the !! below is needed because a mutable
                    // property cannot be smart-cast after the null check.
                    if (stayableId == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(stayableId!!)
                    }
                    // SpotType goes out by enum name after a presence flag and comes back through
                    // SpotType.valueOf.
                    if (spotType == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeString(spotType?.name)
                    }

                    writeString(userType.name)
                    // Layout resource id is written as a plain int, so it restores correctly only
                    // within the same app build's resource table.
                    writeInt(layoutRes)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Me> {
                /**
                 * Reads each value in the order writeToParcel wrote it; the location and both
                 * sizes are expected to be non-null.
                 */
                override fun createFromParcel(parcel: Parcel): Me = with(parcel) {
                    Me(
                        readInt(),
                        MarkerState.createFromParcel(parcel),
                        readParcelable(Me::class.java.classLoader)!!,
                        readString()!!,
                        readInt() != 0,
                        readInt(),
                        readInt() != 0,
                        readParcelable(Me::class.java.classLoader)!!,
                        readParcelable(Me::class.java.classLoader)!!,
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else SpotType.valueOf(readString()!!),
                        UserType.valueOf(readString()!!),
                        readInt()
                    )
                }

                override fun newArray(size: Int): Array<Me?> = arrayOfNulls(size)
            }
        }

        /**
         * Marker for another user, carrying a display name, an optional UserSpot and the sharing
         * mode.
         */
        data class Friend(
            override val id: Int,
            override var state: MarkerState,
            val displayName: String,
            var userSpot: UserSpot?,
            override var location: LatLng,
            override var imageUrl: String,
            override var isStayingEnable: Boolean = true,
            override var prevSize: Size = Size.Fine.S0(),
            override var size: Size = Size.Fine.S0(),
            override var unreadMessagesCount: Int = 0,
            override var stayableId: Int?,
            override var spotType: SpotType? = null,
            override var isAnimationPlayable: Boolean = false,
            override val userType: UserType = UserType.NORMAL,
            @LayoutRes override val layoutRes: Int = R.layout.layout_user_marker_view,
            val sharingType: Mode = Mode.PRECISE // 詳細な場所 or 簡易な場所
        ) : User(), Serializable, Parcelable  {
            override fun getPosition(): LatLng = location
            override fun getTitle(): String = displayName
            override fun getSnippet(): String = displayName

            /**
             * Uses the friend's display name where Me uses a localized "you" string.
             */
            override fun getBottomSheetMeString(context: Context): String =
                displayName

            /**
             * Same pattern as Me but with a different field order, which Friend's createFromParcel
             * mirrors exactly.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(id)
                    state.writeToParcel(parcel, flags)
                    writeString(displayName)
                    // The UserSpot is written as a Serializable; a null value is written as null
                    // and read back as null.
                    writeSerializable(userSpot)
                    writeParcelable(location, flags)
                    writeString(imageUrl)
                    writeInt(if (isStayingEnable) 1 else 0)
                    writeParcelable(prevSize, flags)
                    writeParcelable(size, flags)
                    writeInt(unreadMessagesCount)
                    if (stayableId == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(stayableId!!)
                    }

                    if (spotType == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeString(spotType?.name)
                    }
                    // Written after the spot type here, unlike Me, so the two classes' parcel
                    // layouts are not interchangeable.
                    writeInt(if (isAnimationPlayable) 1 else 0)
                    writeString(userType.name)
                    writeInt(layoutRes)
                    // Sharing mode goes last by enum name and is restored with Mode.valueOf.
                    writeString(sharingType.name)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Friend> {
                override fun createFromParcel(parcel: Parcel): Friend = with(parcel) {
                    // Positional arguments follow the write order of Friend.writeToParcel one to
                    // one.
                    Friend(
                        readInt(),
                        MarkerState.createFromParcel(parcel),
                        readString()!!,
                        readSerializable() as UserSpot?,
                        readParcelable(Friend::class.java.classLoader)!!,
                        readString()!!,
                        readInt() != 0,
                        readParcelable(Friend::class.java.classLoader)!!,
                        readParcelable(Friend::class.java.classLoader)!!,
                        readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else SpotType.valueOf(readString()!!),
                        readInt() != 0,
                        UserType.valueOf(readString()!!),
                        readInt(),
                        Mode.valueOf(readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Friend?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Sealed group for Ad markers; Vehicle is its only subtype shown.
     */
    sealed class Ad : MarkerItem() {
        /**
         * Moving Ad marker with an image, a bearing and a name used as title and snippet.
         */
        data class Vehicle(
            override val id: Int,
            override var location: LatLng,
            override var prevSize: Size = Size.Fine.S0(),
            override var size: Size = Size.Fine.S0(),
            @LayoutRes override val layoutRes: Int = R.layout.layout_ad_vehicle_marker_view,
            var imageUrl: String,
            var bearing: Float,
            val name: String
        ) : Ad(), Parcelable {
            override fun getPosition(): LatLng = location
            override fun getTitle(): String = name
            override fun getSnippet(): String = name

            /**
             * Writes directly on the parcel rather than inside a with block; the order still must
             * match createFromParcel below.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeParcelable(location, flags)
                parcel.writeParcelable(prevSize, flags)
                parcel.writeParcelable(size, flags)
                parcel.writeInt(layoutRes)
                parcel.writeString(imageUrl)
                parcel.writeFloat(bearing)
                parcel.writeString(name)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Vehicle> = object : Parcelable.Creator<Vehicle> {
                    override fun createFromParcel(parcel: Parcel): Vehicle {
                        // Reads id, location, both sizes, layout, image URL, bearing and name in
                        // write order.
                        return with(parcel) { Vehicle(
                            readInt(),
                            readParcelable(Vehicle::class.java.classLoader)!!,
                            readParcelable(Vehicle::class.java.classLoader)!!,
                            readParcelable(Vehicle::class.java.classLoader)!!,
                            readInt(),
                            readString()!!,
                            readFloat(),
                            readString()!!
                        ) }
                    }

                    override fun newArray(size: Int): Array<Vehicle?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Marker that gathers several users at one place and can be grouped by the clusterer when
     * enabled.
     */
    sealed class Stayable : MarkerItem() {
        abstract var isClusteringEnable: Boolean
        abstract val users: List<User>

        /**
         * Both lists are recomputed on each access by filtering users, keeping the order of the
         * users list.
         */
        val me: List<User.Me> get() = users.filterIsInstance<User.Me>()
        val friends: List<User.Friend> get() = users.filterIsInstance<User.Friend>()

        /**
         * Group marker with fixed sizes; when no id is given a random one is drawn, so two new
         * Fires almost always get different ids.
         */
        data class Fire(
            override val id: Int = Random.nextInt(),
            override var prevSize: Size = Size.Fixed,
            override var size: Size = Size.Fixed,
            override var location: LatLng,
            override var isClusteringEnable: Boolean = true,
            @LayoutRes override val layoutRes: Int = R.layout.layout_fire_marker_view,
            override val users: MutableList<User> = mutableListOf()
        ) : Stayable(), Parcelable {
            override fun getPosition(): LatLng = location
            override fun getTitle(): String = "fire"
            override fun getSnippet(): String = "fire"

            // Two Fires are equal when they hold the same set of user ids, ignoring order,
            // duplicates and their own ids: users [1, 2] equals [2, 1, 1], and two empty Fires are
            // equal. Any other kind of item falls back to the id check.
            override fun equals(other: Any?): Boolean =
                if ((other is Fire)) {
                    other.users.map { it.id }.toSet() == this.users.map { it.id }.toSet()
                } else {
                    super.equals(other)
                }

            // Hashes the same id set equals uses, so equal Fires share a hash code.
            override fun hashCode(): Int = users.map { it.id }.toSet().hashCode()

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(id)
                    writeParcelable(prevSize, flags)
                    writeParcelable(size, flags)
                    writeParcelable(location, flags)
                    writeInt(if (isClusteringEnable) 1 else 0)
                    writeInt(layoutRes)
                    // The user count goes first so the reader knows how many values to read.
                    writeInt(users.size)
                    // writeValue stores a type tag and, for Parcelable users, their class name,
                    // which lets readValue rebuild each one as Me or Friend.
                    users.forEach { writeValue(it) }
                }
            }

            override fun describeContents(): Int = 0



            companion object CREATOR : Parcelable.Creator<Fire> {
                override fun createFromParcel(parcel: Parcel): Fire = with(parcel) {
                    Fire(
                        readInt(),
                        readParcelable(Fire::class.java.classLoader)!!,
                        readParcelable(Fire::class.java.classLoader)!!,
                        readParcelable(Fire::class.java.classLoader)!!,
                        readInt() != 0,
                        readInt(),
                        (0 until readInt()).map { readValue(Fire::class.java.classLoader) as User }.toMutableList()
                    )
                }

                override fun newArray(size: Int): Array<Fire?> = arrayOfNulls(size)
            }
        }

        /**
         * Place marker with a size, a scale, an optional SpotType and an optional check-in count,
         * plus the users staying there.
         */
        data class Spot(
            override val id: Int,
            var width: Int = 123,
            var height: Int = 123,
            var scale: Double = 1.0,
            var spotType: SpotType?,
            var checkinCount: Int? = 0,
            override var prevSize: Size = Size.Fixed,
            override var size: Size = Size.Fixed,
            override val users: MutableList<User> = mutableListOf(),
            override var location: LatLng,
            override var isClusteringEnable: Boolean = true,
            @LayoutRes override val layoutRes: Int = R.layout.layout_spot_marker_view,
        ) : Stayable(), Parcelable, Serializable {
            override fun getPosition(): LatLng = location
            override fun getTitle(): String = "spot"
            override fun getSnippet(): String = "spot"

            /**
             * Order is id, dimensions, scale, spot type, count, sizes, users, location, clustering
             * flag, layout; createFromParcel reads the same sequence.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(id)
                    writeInt(width)
                    writeInt(height)
                    writeDouble(scale)

                    if (spotType == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeString(spotType?.name)
                    }

                    // Presence flag before the count; a null count round-trips as null rather than
                    // 0.
                    if (checkinCount == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(checkinCount!!)
                    }

                    writeParcelable(prevSize, flags)
                    writeParcelable(size, flags)
                    // Users are written as a count followed by tagged values, the same way Fire
                    // does it.
                    writeInt(users.size)
                    users.forEach { writeValue(it) }
                    writeParcelable(location, flags)
                    writeInt(if (isClusteringEnable) 1 else 0)
                    writeInt(layoutRes)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Spot> {
                override fun createFromParcel(parcel: Parcel): Spot = with(parcel) {
                    Spot(
                        readInt(),
                        readInt(),
                        readInt(),
                        readDouble(),
                        if (readInt() == 0) null else SpotType.valueOf(readString()!!),
                        if (readInt() == 0) null else readInt(),
                        readParcelable(Spot::class.java.classLoader)!!,
                        readParcelable(Spot::class.java.classLoader)!!,
                        (0 until readInt()).map { readValue(Spot::class.java.classLoader) as User }.toMutableList(),
                        readParcelable(Spot::class.java.classLoader)!!,
                        readInt() != 0,
                        readInt()
                    )
                }

                override fun newArray(size: Int): Array<Spot?> = arrayOfNulls(size)
            }
        }
    }
}
