/*
 * Holds a category key and label that can be serialized with kotlinx.serialization and passed
 * through Android Parcels, writing the key and then the label.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SpotCategory(
    val key: Long,
    val label: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(key)
        dest.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotCategory> = object : Parcelable.Creator<SpotCategory> {
            // Reads must follow the write order, long before string, and a null label in the
            // parcel makes the !! throw.
            override fun createFromParcel(parcel: Parcel) = SpotCategory(
                key = parcel.readLong(),
                label = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SpotCategory>(size)
        }
    }
}
