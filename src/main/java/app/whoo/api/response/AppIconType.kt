/*
 * Carries one app icon option, decoded from JSON by kotlinx.serialization with snake_case keys
 * mapped through SerialName, and makes it passable between Android components as a Parcelable. The
 * nullable numeric fields get an int presence marker ahead of their value, while the nullable
 * strings are written directly, since Parcel strings can hold null.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppIconType(
    val id: Long,
    @SerialName("icon_type") val iconType: String? = null,
    @SerialName("friends_condition") val friendsCondition: Int? = null,
    @SerialName("login_days_condition") val loginDaysCondition: Long? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(iconType)
        // For friendsCondition = 5 the parcel gets 1 then 5; for null it gets only 0, so the
        // reader sees 0 and reads no value after it.
        friendsCondition?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        loginDaysCondition?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppIconType> {
        /**
         * Reads must mirror writeToParcel exactly: id, iconType, then each flag followed by its
         * value, then iconUrl.
         */
        override fun createFromParcel(parcel: Parcel) =
            AppIconType(
                id = parcel.readLong(),
                iconType = parcel.readString(),
                friendsCondition = if (parcel.readInt() == 0) null else parcel.readInt(),
                loginDaysCondition = if (parcel.readInt() == 0) null else parcel.readLong(),
                iconUrl = parcel.readString(),
            )

        override fun newArray(size: Int): Array<AppIconType?> =
            arrayOfNulls(size)
    }
}
