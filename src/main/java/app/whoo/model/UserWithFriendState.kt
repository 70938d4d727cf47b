/*
 * Pairs a User with a FriendState and parcels them by hand, writing the user first and then the
 * state's enum name, which Creator reads back in the same order. UserPageData writes and reads
 * these entries one after another inside its own parcel.
 */
package app.whoo.model

import android.os.Parcel
import android.os.Parcelable
import app.whoo.api.response.User
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class UserWithFriendState(
    val user: User,
    val friendState: FriendState,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        user.writeToParcel(dest, flags)
        dest.writeString(friendState.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserWithFriendState> = Creator()
    }

    class Creator : Parcelable.Creator<UserWithFriendState> {
        override fun createFromParcel(parcel: Parcel): UserWithFriendState {
            val user = parcelableCreator<User>().createFromParcel(parcel)
            // valueOf needs the exact name that writeToParcel wrote: an unknown name makes it
            // throw, and a null string fails at the !!.
            val friendState = FriendState.valueOf(parcel.readString()!!)
            return UserWithFriendState(user, friendState)
        }

        override fun newArray(size: Int): Array<UserWithFriendState?> {
            return arrayOfNulls(size)
        }
    }
}
