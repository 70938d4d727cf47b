/*
 * Holds one check-in spot decoded from JSON by kotlinx.serialization, with snake_case keys mapped
 * through SerialName, and lets it pass between Android components inside a Parcel. Because a
 * Parcel carries no field names, writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInSpot(val id: Long, val latitude: Double, val longitude: Double, @SerialName("spot_type") val spotType: Int, val name: String?, @SerialName("user_checkin_id") val userCheckinId: Int?): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInSpot> = Creator()
    }

    class Creator : Parcelable.Creator<CheckInSpot> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them, so any shift would
         * misassign every later value.
         */
        override fun createFromParcel(parcel: Parcel): CheckInSpot {
            return CheckInSpot(
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                // A leading 0 marks a null check-in id; otherwise the value follows
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<CheckInSpot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(spotType)
        dest.writeString(name)
        // The nullable id is written as a presence flag plus its value: 7 writes 1 then 7, while
        // null writes only 0.
        userCheckinId?.also { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
    }


}
