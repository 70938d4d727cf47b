/*
 * Bundles a user's creation time, detail and friend list; it is serializable through
 * kotlinx.serialization and parcelled by hand. The parcel holds createdAt, then userDetail's own
 * parcel data, then the friend count, then each friend in turn. The CREATOR reads them back in
 * that exact order.
 */
package app.whoo.model

import android.os.Parcel
import android.os.Parcelable
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val createdAt: String?,
    val userDetail: UserDetail,
    val friends: List<User>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        userDetail.writeToParcel(parcel, flags)
        // The count tells createFromParcel how many User records follow. An empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(friends.size)
        friends.forEach { user ->
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> =
            object : Parcelable.Creator<UserData> {
                override fun createFromParcel(parcel: Parcel): UserData =
                    UserData(
                        createdAt = parcel.readString(),
                        userDetail = parcelableCreator<UserDetail>().createFromParcel(parcel),
                        friends = buildList {
                            // This must match the write order. For example, a stored count of 3
                            // reads three consecutive User records.
                            repeat(parcel.readInt()) {
                                add(
                                    element = parcelableCreator<User>().createFromParcel(parcel)
                                )
                            }
                        }
                    )

                override fun newArray(size: Int): Array<UserData?> =
                    arrayOfNulls(size)
            }
    }
}
