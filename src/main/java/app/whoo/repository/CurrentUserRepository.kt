package app.whoo.repository

import app.whoo.api.response.User
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface CurrentUserRepository {

    /**
     * Returns the stored user directly; getCurrentUser delivers it through a Flow instead.
     */
    fun syncCurrentUser(): Result<User>

    fun getCurrentUser(): Flow<Result<User>>
    fun saveCurrentUser(user: User)
    suspend fun saveCurrentUserData(email: String, password: String)
    fun resetCurrentUser()
    fun update(value: HashMap<String, String>): Flow<Result<User>>


    /**
     * Asks the server for the signed-in user. Nothing is stored; callers that want it kept call
     * saveCurrentUser.
     */
    suspend fun fetch(): Result<User>

    /**
     * fetch as a Flow: emits the server's user once, or null when the server sends none. Errors
     * reach the collector.
     */
    fun fetchFlow(): Flow<User?>
}

/** getCurrentUser as a property; a member property would clash with it on the JVM. */
val CurrentUserRepository.currentUser: Flow<Result<User>>
    get() = getCurrentUser()
