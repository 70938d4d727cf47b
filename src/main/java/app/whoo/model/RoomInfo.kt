/*
 * RoomInfo carries one chat room's ids, its own user, the member list, the last message id,
 * per-user last-read pairs, the name, the icon and a group flag across Android Parcel boundaries.
 * Each type writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back
 * in that same order. Adding, removing or reordering a field therefore means changing both sides
 * together. Members go through writeParcelable, which records the concrete subclass, so Me and
 * Other come back as themselves.
 */
package app.whoo.model

import android.os.Parcel
import android.os.Parcelable
import app.whoo.R

data class RoomInfo(
    val roomId: Long,
    val roomUid: Long,
    val userSelf: MessageUser,
    val members: List<MessageUser>,
    val lastMessageId: Long?,
    val userLastReads: List<Pair<Long, String>>,
    val roomName: String,
    val roomIcon: String,
    val isGroupChat: Boolean
) : Parcelable {
    /**
     * The fields shared by both kinds of room user; each subclass defines its own parcel layout,
     * beginning with these six values in constructor order.
     */
    sealed class MessageUser(
        open val uid: Long,
        open val userId: Long,
        open val userType: UserType,
        open val icon: String,
        open val displayName: String,
        open val removeFromRoomConfirmationTitleResource: Int
    ) : Parcelable {

        /**
         * The current user; unless given otherwise, the confirmation title resource defaults to
         * R.string.action_delete.
         */
        data class Me(
            override val uid: Long,
            override val userId: Long,
            override val userType: UserType,
            override val icon: String,
            override val displayName: String,
            override val removeFromRoomConfirmationTitleResource: Int = R.string.action_delete
        ) : MessageUser(
            uid,
            userId,
            userType,
            icon,
            displayName,
            removeFromRoomConfirmationTitleResource
        ) {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(uid)
                parcel.writeLong(userId)
                // The enum is stored by constant name and restored with UserType.valueOf, which
                // throws if a written name no longer exists.
                parcel.writeString(userType.name)
                parcel.writeString(icon)
                parcel.writeString(displayName)
                parcel.writeInt(removeFromRoomConfirmationTitleResource)
            }

            companion object CREATOR : Parcelable.Creator<Me> {
                override fun createFromParcel(parcel: Parcel): Me {
                    // Reads in the exact write order; each `!!` throws if a string comes back
                    // null.
                    return Me(
                        parcel.readLong(),
                        parcel.readLong(),
                        UserType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Me?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Another room member, laid out as the shared six fields followed by three flags.
         */
        data class Other(
            override val uid: Long,
            override val userId: Long,
            override val userType: UserType,
            override val icon: String,
            override val displayName: String,
            override val removeFromRoomConfirmationTitleResource: Int = R.string.action_delete,
            val isOnline: Boolean,
            val isSwipeable: Boolean,
            val isDisplayPremiumBadge: Boolean
        ) : MessageUser(
            uid,
            userId,
            userType,
            icon,
            displayName,
            removeFromRoomConfirmationTitleResource
        ) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(uid)
                parcel.writeLong(userId)
                parcel.writeString(userType.name)
                parcel.writeString(icon)
                parcel.writeString(displayName)
                parcel.writeInt(removeFromRoomConfirmationTitleResource)
                // Booleans travel as ints, and the reader treats any nonzero value as true.
                parcel.writeInt(if (isOnline) 1 else 0)
                parcel.writeInt(if (isSwipeable) 1 else 0)
                parcel.writeInt(if (isDisplayPremiumBadge) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Other> {
                override fun createFromParcel(parcel: Parcel): Other {
                    return Other(
                        parcel.readLong(),
                        parcel.readLong(),
                        UserType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeLong(roomUid)
        parcel.writeParcelable(userSelf, flags)
        // A count prefix lets the reader know how many entries follow: two members write 2, then
        // two parcelables, which are read back with 0 until 2.
        parcel.writeInt(members.size)
        for (member in members) {
            parcel.writeParcelable(member, flags)
        }
        // Presence marker for the nullable id: null writes only 0, while 42 writes 1 and then 42.
        if (lastMessageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastMessageId)
        }
        parcel.writeInt(userLastReads.size)
        for (userLastRead in userLastReads) {
            // Kotlin's Pair is Serializable, so each pair is written whole and cast back to
            // Pair<Long, String> on read.
            parcel.writeSerializable(userLastRead)
        }
        parcel.writeString(roomName)
        parcel.writeString(roomIcon)
        parcel.writeInt(if (isGroupChat) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RoomInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RoomInfo {
            // Constructor arguments are evaluated left to right, which keeps these reads in the
            // same sequence as writeToParcel.
            return RoomInfo(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readParcelable(RoomInfo::class.java.classLoader)!!,
                (0 until parcel.readInt()).map {
                    // Runs once per index, so the number of reads equals the count written before
                    // the list.
                    parcel.readParcelable<MessageUser>(RoomInfo::class.java.classLoader)
                } as List<MessageUser>,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                (0 until parcel.readInt()).map {
                    parcel.readSerializable() as Pair<Long, String>
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Array factory that Parcelable requires; its slots start out null.
         */
        override fun newArray(size: Int): Array<RoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
