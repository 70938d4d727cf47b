/*
 * Holds a user, an optional access token and error strings, decoded by kotlinx.serialization with
 * the token under the key "access_token" and passed between Android components as a Parcelable.
 * The writer and CREATOR must agree on field order: presence flag, user, token, then errors.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    val user: User?,
    @SerialName("access_token")
    val accessToken: String? = null,
    val errors: List<String>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<UserResponse> = object : Creator<UserResponse> {
            // The leading int is the presence flag written by writeToParcel; 0 means no user bytes
            // follow, so the User creator is skipped and the next read is the token.
            override fun createFromParcel(parcel: Parcel) = UserResponse(
                user = if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel),
                accessToken = parcel.readString(),
                errors = parcel.createStringArrayList()
            )
            override fun newArray(size: Int) = arrayOfNulls<UserResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writing 1 before the user's own fields lets the reader tell a null user from a present
        // one.
        user?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeString(accessToken)
        writeStringList(errors)
    }
}
