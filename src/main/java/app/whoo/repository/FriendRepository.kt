package app.whoo.repository

import app.whoo.api.response.Friend
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.Friends
import app.whoo.api.response.FriendsLocationSharings
import app.whoo.api.response.FriendsYourWorld
import app.whoo.api.response.User
import app.whoo.ui.userpage.ghostmode.Mode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Response

/**
 * Each call returns a Flow of Result, so failures arrive as values, not thrown exceptions.
 */
interface FriendRepository {

    fun getFriends(displayName: String): Flow<Result<Friends>>

    fun getRecommend(page: Int): Flow<Result<Friends>>

    fun getRequests(): Flow<Result<Friends>>

    fun request(friendId: Long): Flow<Result<FriendDetail>>

    fun delete(id: Long): Flow<Result<Response<Void>>>

    /**
     * Suspends and returns nothing, unlike delete, which emits the raw response.
     */
    suspend fun deleteFriend(userId: Long)

    fun addFriend(userId: Long): Flow<Result<Friend>>

    /**
     * The current user's friends.
     */
    suspend fun getList(): Result<Friends>

    fun getListFlow(): Flow<Result<Friends>>


    /**
     * getList mapped to the friends' ids and icons.
     */
    suspend fun fetchFriends(): Result<List<app.whoo.model.Friend>>

    suspend fun getListFriendHistory(): Result<Friends>

    fun getListFriendHistoryFlow(): Flow<Result<Friends>>

    fun getBestFriends(): Flow<Result<Friends>>


    /**
     * One page of the friends of user id.
     */
    fun getUserFriendsFlow(id: Long, nextPage: Int?): Flow<Friends>

    fun getListFriendsLocationSharing(): Flow<Result<FriendsLocationSharings>>


    /**
     * Puts userIds in mode; expireTimeInMs limits how long, null meaning until changed again.
     */
    fun updateFriendsLocationSharing(
        mode: Mode,
        userIds: List<Long>,
        expireTimeInMs: Int?
    ): Flow<Result<FriendsLocationSharings>>

    suspend fun getFriendsYourWorlds(userId: Long): Result<FriendsYourWorld>
}

/** getListFlow as a property, for callers that combine it; a member property would clash on the JVM. */
val FriendRepository.listFlow: Flow<Result<Friends>>
    get() = getListFlow()

/** The best friends themselves; a failed request fails the flow. */
val FriendRepository.bestFriends: Flow<List<User>>
    get() = getBestFriends().map { it.getOrThrow().friends }

/** getListFriendsLocationSharing as a property; a member property would clash on the JVM. */
val FriendRepository.listFriendsLocationSharing: Flow<Result<FriendsLocationSharings>>
    get() = getListFriendsLocationSharing()
