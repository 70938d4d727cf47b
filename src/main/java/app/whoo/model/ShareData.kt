/*
 * Holds a shared item's URI, text and MIME type and passes them between Android components as a
 * Parcelable. isImage and isVideo classify the item by MIME prefix. writeToParcel and CREATOR must
 * keep the same field order: uri, then text, then type.
 */
package app.whoo.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ShareData(val uri: Uri?, val text: String?, val type: String?) : Parcelable {

    /**
     * A null type or a type such as "text/plain" gives false.
     */
    val isImage get() = type?.startsWith("image/") == true

    val isVideo get() = type?.startsWith("video/") == true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(text)
        parcel.writeString(type)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareData> =
            object : Parcelable.Creator<ShareData> {
                override fun createFromParcel(parcel: Parcel) =
                    ShareData(
                        parcel.readParcelable(ShareData::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<ShareData>(size)
            }
    }
}
