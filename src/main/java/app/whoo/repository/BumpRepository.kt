/*
 * Posts the IDs of nearby friends to the user API as a bump and fetches the users the bump
 * endpoint returns, wrapping each outcome in a Result. As a singleton, it also holds one in-memory
 * bumping flag that callers set and read; no method here changes that flag.
 */
package app.whoo.repository

import app.whoo.api.UserApi
import app.whoo.api.response.User
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Result

@Singleton
class BumpRepository @Inject constructor(
    private val userApi: UserApi,
) {

    private var bumping: Boolean = false

    val isBumping: Boolean
        get() = bumping

    fun setBumping(isBumping: Boolean) {
        bumping = isBumping
    }

    suspend fun create(nearFriendIds: List<Long>): Result<Any?> {
        // IDs are joined with commas, so [3, 7] becomes "3,7", and an empty list sends an empty
        // string.
        val friendIds = nearFriendIds.joinToString(",")
        val multipartBody = listOf(
            MultipartBody.Part.createFormData(
                "user[friend_ids]",
                null,
                friendIds.toRequestBody(null)
            )
        )
        // Any Exception from the call becomes a failure; the API response is discarded and success
        // carries Unit.
        return try {
            this.userApi.bump(multipartBody)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun checking(): Result<List<User>> {
        return try {
            // Only the users list of the response is returned.
            val list = this.userApi.getBump().users
            Result.success(list)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
