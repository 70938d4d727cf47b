/*
 * Friend entry that kotlinx.serialization can decode and Android can pass in a Parcel, with id and
 * display_name written and read in matching order.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CheckInFriends(
    val id: Long,
    val display_name: String?
    ) : Parcelable {
    override fun describeContents(): Int {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(display_name)}


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInFriends> = Creator()
    }

    class Creator : Parcelable.Creator<CheckInFriends> {
        override fun createFromParcel(parcel: Parcel): CheckInFriends {
            // Reads in the same order writeToParcel wrote: the long id first, then the nullable
            // name.
            return CheckInFriends(parcel.readLong(),parcel.readString())
        }

        override fun newArray(size: Int): Array<CheckInFriends?> {
            return arrayOfNulls(size)
        }
    }

}
