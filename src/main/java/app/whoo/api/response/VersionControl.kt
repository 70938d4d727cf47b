/*
 * Holds the minimum supported and recommended version numbers plus an update URL, mapped from
 * snake_case keys for both Gson and kotlinx.serialization, and parcelled by hand. Each nullable
 * Int is written as a presence flag followed by the value only when present, so reading must
 * follow the exact written order.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionControl(
    @SerializedName("minimum_support_version")
    @SerialName("minimum_support_version")
    val minimumSupportVersion: Int?,

    @SerializedName("recommend_version")
    @SerialName("recommend_version")
    val recommendVersion: Int?,

    @SerializedName("update_url")
    @SerialName("update_url")
    val updateUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<VersionControl> = object : Creator<VersionControl> {
            // Example: minimumSupportVersion null and recommendVersion 5 are written as 0, 1, 5,
            // then the URL. Reading 0 yields null without consuming a value, then 1 leads to
            // reading 5.
            override fun createFromParcel(parcel: Parcel) = VersionControl(
                minimumSupportVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
                recommendVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
                updateUrl = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<VersionControl>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Without the flag, a null could not be told apart from any stored int.
        minimumSupportVersion?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        recommendVersion?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(updateUrl)
    }
}
