/*
 * Models one entry in the message room list as either a one-to-one room or a group room. fromRoom
 * builds it from an API Room, and it is passed between Android components as a Parcelable. The
 * base class holds the fields both kinds share, and its derived properties pick the icon, name and
 * members by matching on the concrete subclass. Each subclass writes its own parcel and reads it
 * back through its CREATOR, so each write sequence and its read sequence must stay in the same
 * order, field for field.
 */
package app.whoo.model

import android.os.Parcel
import android.os.Parcelable
import app.whoo.api.response.Message
import app.whoo.api.response.Room
import app.whoo.api.response.User
import app.whoo.model.RoomInfo.MessageUser.Me
import app.whoo.model.RoomInfo.MessageUser.Other

sealed class MessageRoomListItem(
  open val userLastReads: List<Pair<Long, String>>,
  open val roomId: Long,
  open val roomUid: Long,
  open val lastMessage: Message?,
  open val unreadMessageCount: Int,
  open val isEnabled: Boolean,
  open val me: RoomInfo.MessageUser,
  open val pinnedAt: String?,
  open val shouldShare: Boolean
) : Parcelable {

  /**
   * Set once at construction. The type check sees the runtime class even inside the base
   * constructor, so it is correct for both subclasses.
   */
  val isGroupChat: Boolean = this is GroupChat

  val roomIcon: String
    get() {
      return when (this) {
        is DirectMessage -> member.icon
        is GroupChat -> iconUrl
      }
    }

  val roomName: String
    get() {
      return when (this) {
        is DirectMessage -> member.displayName
        is GroupChat -> name
      }
    }

  /**
   * A direct message yields a one-element list holding the partner, so callers can treat both
   * kinds as a member list.
   */
  val roomMembers: List<RoomInfo.MessageUser.Other>
    get() {
      return when (this) {
        is DirectMessage -> listOf(member)
        is GroupChat -> members
      }
    }

  override fun describeContents(): Int = 0

  data class DirectMessage(
    override val userLastReads: List<Pair<Long, String>>,
    override val roomId: Long,
    override val roomUid: Long,
    override val lastMessage: Message?,
    override val unreadMessageCount: Int,
    override val isEnabled: Boolean,
    override val me: RoomInfo.MessageUser.Me,
    override val pinnedAt: String?,
    override val shouldShare: Boolean,
    val member: RoomInfo.MessageUser.Other
  ) : MessageRoomListItem(
    userLastReads,
    roomId,
    roomUid,
    lastMessage,
    unreadMessageCount,
    isEnabled,
    me,
    pinnedAt,
    shouldShare
  ) {

    /**
     * Writes the count of read entries, then each serialized pair, two longs, a presence flag with
     * the message after it only when the flag is 1, the unread count, the enabled flag, me,
     * pinnedAt, the share flag, and then the partner. createFromParcel reads these back in exactly
     * this order, and any reordering shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(userLastReads.size)
      userLastReads.forEach { pair ->
        dest.writeSerializable(pair)
      }
      dest.writeLong(roomId)
      dest.writeLong(roomUid)
      // The 1 or 0 marker tells the reader whether a Message follows, because a null lastMessage
      // writes nothing else.
      lastMessage?.let {
        dest.writeInt(1)
        lastMessage.writeToParcel(dest, flags)
      } ?: run {
        dest.writeInt(0)
      }
      dest.writeInt(unreadMessageCount)
      // Booleans are stored as ints, and the reader treats any nonzero value as true.
      dest.writeInt(if (isEnabled) 1 else 0)
      me.writeToParcel(dest, flags)
      dest.writeString(pinnedAt)
      dest.writeInt(if (shouldShare) 1 else 0)
      member.writeToParcel(dest, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<DirectMessage> = object : Parcelable.Creator<DirectMessage> {
        override fun createFromParcel(parcel: Parcel): DirectMessage {
          // The cast is unchecked because readSerializable returns an untyped object. It relies on
          // the writer having stored Kotlin Pair instances, and the count written first sets how
          // many pairs the list initializer reads.
          @Suppress("UNCHECKED_CAST")
          return DirectMessage(
            userLastReads = MutableList<Pair<Long, String>>(parcel.readInt()) {
              parcel.readSerializable() as Pair<Long, String>
            },
            roomId = parcel.readLong(),
            roomUid = parcel.readLong(),
            lastMessage = if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel),
            unreadMessageCount = parcel.readInt(),
            isEnabled = parcel.readInt() != 0,
            me = Me.CREATOR.createFromParcel(parcel),
            pinnedAt = parcel.readString(),
            shouldShare = parcel.readInt() != 0,
            member = Other.CREATOR.createFromParcel(parcel)
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<DirectMessage>(size)
      }
    }

  }

  data class GroupChat(
    override val userLastReads: List<Pair<Long, String>>,
    override val roomId: Long,
    override val roomUid: Long,
    override val lastMessage: Message?,
    override val unreadMessageCount: Int,
    override val isEnabled: Boolean,
    override val me: RoomInfo.MessageUser.Me,
    override val pinnedAt: String?,
    override val shouldShare: Boolean,
    val name: String,
    val iconUrl: String,
    val members: List<RoomInfo.MessageUser.Other>
  ) : MessageRoomListItem(
    userLastReads,
    roomId,
    roomUid,
    lastMessage,
    unreadMessageCount,
    isEnabled,
    me,
    pinnedAt,
    shouldShare
  ) {

    /**
     * Writes the same leading fields as DirectMessage, then name, iconUrl, the member count and
     * each member in turn. The CREATOR below reads this sequence back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(userLastReads.size)
      userLastReads.forEach { pair ->
        dest.writeSerializable(pair)
      }
      dest.writeLong(roomId)
      dest.writeLong(roomUid)
      lastMessage?.let {
        dest.writeInt(1)
        lastMessage.writeToParcel(dest, flags)
      } ?: run {
        dest.writeInt(0)
      }
      dest.writeInt(unreadMessageCount)
      dest.writeInt(if (isEnabled) 1 else 0)
      me.writeToParcel(dest, flags)
      dest.writeString(pinnedAt)
      dest.writeInt(if (shouldShare) 1 else 0)
      dest.writeString(name)
      dest.writeString(iconUrl)
      dest.writeInt(members.size)
      members.forEach {it.writeToParcel(dest, flags)}
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<GroupChat> = object : Parcelable.Creator<GroupChat> {
        override fun createFromParcel(parcel: Parcel): GroupChat {
          // name and iconUrl are read with !! because the writer stores them from non-null
          // properties. Members are rebuilt one by one from the count written just before them.
          @Suppress("UNCHECKED_CAST")
          return GroupChat(
            userLastReads = MutableList<Pair<Long, String>>(parcel.readInt()) {
              parcel.readSerializable() as Pair<Long, String>
            },
            roomId = parcel.readLong(),
            roomUid = parcel.readLong(),
            lastMessage = if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel),
            unreadMessageCount = parcel.readInt(),
            isEnabled = parcel.readInt() != 0,
            me = Me.CREATOR.createFromParcel(parcel),
            pinnedAt = parcel.readString(),
            shouldShare = parcel.readInt() != 0,
            name = parcel.readString()!!,
            iconUrl = parcel.readString()!!,
            members = MutableList<Other>(parcel.readInt()) {Other.CREATOR.createFromParcel(parcel)},
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<GroupChat>(size)
      }
    }

  }

  companion object {

    /**
     * Converts an API room into a list item as seen by userSelf, with the room type choosing the
     * subclass. shouldShare is copied through unchanged and is false by default.
     */
    fun fromRoom(room: Room, userSelf: User, shouldShare: Boolean = false): MessageRoomListItem {
      // The partner lookup runs before the type is checked, so any room without a partner for
      // userSelf throws here, group chats included.
      val partner = room.partner(userSelf.id) ?: throw Exception("room user not found")
      // Only statuses with a non-null openedAt become read markers. For example, statuses for user
      // 1 with a timestamp and user 2 with null give a single pair for user 1.
      val userLastReads = room.userStatus
        .filter { it.openedAt != null }
        .map { Pair(it.userId, it.openedAt!!) }
        .toList()

      // The raw roomType value is mapped to the enum first, and the enum value selects which
      // subclass is built.
      return when (Room.RoomType.from(room.roomType)) {
        Room.RoomType.DIRECT_MESSAGE -> DirectMessage(
          userLastReads = userLastReads,
          roomId = room.id,
          roomUid = room.uid,
          member = partner.toOtherMessageUser(),
          lastMessage = room.lastMessage,
          unreadMessageCount = room.unreadingMessageCount,
          isEnabled = room.state == Room.State.ENABLED.value,
          me = userSelf.toMessageUser(),
          pinnedAt = room.pinnedAt,
          shouldShare = shouldShare
        )
        // A missing group name or icon falls back to an empty string so these non-null fields are
        // always set. Members come from room.users, and partner is not used in this branch.
        Room.RoomType.GROUP_CHAT -> GroupChat(
          userLastReads = userLastReads,
          roomId = room.id,
          roomUid = room.uid,
          lastMessage = room.lastMessage,
          unreadMessageCount = room.unreadingMessageCount,
          isEnabled = room.state == Room.State.ENABLED.value,
          me = userSelf.toMessageUser(),
          pinnedAt = room.pinnedAt,
          shouldShare = shouldShare,
          name = room.name ?: "",
          iconUrl = room.iconImage ?: "",
          members = room.users.map { it.toOtherMessageUser() }
        )
      }
    }

  }

}
