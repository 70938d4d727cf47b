/*
 * Carries an optional email and auth type decoded from JSON, the latter from the auth_type key,
 * and parcels them as two strings.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthInfo(val email: String? = null, @SerialName("auth_type") val authType: String? = null) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(authType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthInfo> {
        /**
         * Reads email before authType, the order writeToParcel writes them; swapping either side
         * would silently exchange the two values.
         */
        override fun createFromParcel(parcel: Parcel) =
            AuthInfo(
                email = parcel.readString(),
                authType = parcel.readString(),
            )

        override fun newArray(size: Int): Array<AuthInfo?> =
            arrayOfNulls(size)
    }
}
