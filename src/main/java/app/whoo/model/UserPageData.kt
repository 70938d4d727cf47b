/*
 * Holds a profile page's user detail, the viewer's friend state with that user and a list of users
 * with their own friend states, and decides from these whether friend views show. It is parcelled
 * by hand: writeToParcel writes the UserDetail, the state's enum name, the list size and then each
 * entry, and Creator reads them back in exactly that order, so both sides must change together.
 */
package app.whoo.model

import android.os.Parcel
import android.os.Parcelable
import app.whoo.api.response.UserDetail
import app.whoo.ui.event.halloween.Halloween
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class UserPageData(
    val userDetail: UserDetail,
    val friendState: FriendState,
    val userWithFriendStateList: List<UserWithFriendState> = mutableListOf()
) : Parcelable {

    /**
     * 友達アイテムのViewの表示可否
     */
    fun isFriendshipItemsVisible() =
        friendState == FriendState.Approve

    /**
     * 友達エリアのViewの表示可否
     */
    fun isFriendsAreaVisible(): Boolean {
        // The friends area is hidden when either side blocks, when the username is a Halloween
        // event account, or when the raw userType string equals "campaign".
        return friendState != FriendState.Blocked
                && friendState != FriendState.Blocking
                && !Halloween.isHalloweenEventAccount(userDetail.user.username)
                //キャンペーンユーザーの場合は友達セクションの表示を非表示にする
                && userDetail.user.userType != UserType.CAMPAIGN.value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        userDetail.writeToParcel(dest, flags)
        dest.writeString(friendState.name)
        // The size goes first so Creator knows how many entries to read; for an empty list it
        // writes 0 and nothing follows.
        dest.writeInt(userWithFriendStateList.count())
        userWithFriendStateList.forEach { userWithFriendState ->
            userWithFriendState.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPageData> = Creator()
    }

    class Creator : Parcelable.Creator<UserPageData> {
        override fun createFromParcel(parcel: Parcel): UserPageData {
            val userDetail = parcelableCreator<UserDetail>().createFromParcel(parcel)
            val friendState = FriendState.valueOf(parcel.readString()!!)
            val userListCount = parcel.readInt()
            val userWithFriendStateList = ArrayList<UserWithFriendState>(userListCount)
            for (i in 0 until userListCount) {
                userWithFriendStateList.add(UserWithFriendState.CREATOR.createFromParcel(parcel))
            }
            return UserPageData(userDetail, friendState, userWithFriendStateList)
        }

        override fun newArray(size: Int): Array<UserPageData?> {
            return arrayOfNulls(size)
        }
    }
}
