package app.whoo.api.response

import android.os.Parcelable
import app.whoo.model.FriendState
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, uid, username, display_name or profile_image is absent; online becomes
 * false only when its key is missing. Every field after friendship is optional and null when
 * absent; the server sends the counts and settings only where it has them (the current user, a
 * user page).
 */
@Parcelize
@Serializable
data class User(
    val id: Long,
    val uid: Long,
    val username: String,
    @SerialName("display_name") @SerializedName("display_name") val displayName: String,
    @SerialName("profile_image") @SerializedName("profile_image") val profileImage: String,
    val introduction: String? = null,
    val online: Boolean? = false,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("block_information") val blockInformation: BlockInformation? = null,
    val friendship: FriendShip? = null,
    /** normal, company, campaign or official_account (UserType.value). */
    @SerialName("user_type") @SerializedName("user_type") val userType: String? = null,
    @SerialName("private_mode") val privateMode: Boolean? = null,
    @SerialName("allow_recommended_users") val allowRecommendedUsers: Boolean? = null,
    /** A YourWorldDisclosureScope int value. */
    @SerialName("your_world_disclosure_scope") val yourWorldDisclosureScope: Int? = null,
    @SerialName("friend_count") val friendCount: Int? = null,
    @SerialName("is_display_premium_badge") val isDisplayPremiumBadge: Boolean? = null,
    val birthday: String? = null,
    @SerialName("footprint_uuid") val footprintUuid: String? = null,
    @SerialName("user_app_icons") val userAppIcons: List<UserAppIcon>? = null,
    @SerialName("login_days") val loginDays: Int? = null,
    @SerialName("max_login_days") val maxLoginDays: Int? = null,
    @SerialName("pop_points") val popPoints: Int? = null,
    @SerialName("world_rank") val worldRank: Int? = null,
    @SerialName("watch_count") val watchCount: Int? = null,
    /** Hours spent together with friends. */
    @SerialName("time_with") val timeWith: Int? = null,
    @SerialName("bump_count") val bumpCount: Int? = null,
    @SerialName("whats_up_count") val whatsUpCount: Int? = null,
) : Parcelable {

    /**
     * How user stands to this user, read from user's friendship and block information as the
     * server sends them to this user. With this user 5 and user 9, a pending friendship with
     * userId 9 and friendId 5 is Requested (9 asked 5), with userId 5 and friendId 9 Requesting.
     */
    fun relationshipWith(user: User): FriendState {
        val friendship = user.friendship
        return when {
            user.id == id -> FriendState.Own
            friendship != null -> when {
                FriendState.byValue(friendship.state) == FriendState.Approve -> FriendState.Approve
                (friendship.holdedAt ?: "").isNotEmpty() -> FriendState.Holding
                FriendState.byValue(friendship.state) == FriendState.Requested ->
                    if (friendship.userId == user.id && friendship.friendId.toLong() == id) {
                        FriendState.Requested
                    } else if (friendship.userId == id && friendship.friendId.toLong() == user.id) {
                        FriendState.Requesting
                    } else {
                        FriendState.Nothing
                    }
                else -> FriendState.Nothing
            }
            user.blockInformation?.isBlocking == true -> FriendState.Blocking
            user.blockInformation?.isBlocked == true -> FriendState.Blocked
            user.privateMode == true -> FriendState.PrivateMode
            else -> FriendState.Nothing
        }
    }
}
