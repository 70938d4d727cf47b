/*
 * Keeps the signed-in user as JSON in encrypted shared preferences and keeps that copy in step
 * with the auth API. Login and update send multipart form parts and store the returned user under
 * a fixed key, and login also stores the access token. Local reads decode that JSON back into User
 * and return a Result, turning a missing key or an exception into a failure.
 */
package app.whoo.repository

import app.whoo.EncryptedSpHelper
import app.whoo.api.AuthApi
import app.whoo.api.response.User
import app.whoo.exception.ApiValidationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class CurrentUserRepositoryImpl @Inject constructor(
    private val authApi: AuthApi,
    private val encryptedSpHelper: EncryptedSpHelper
) : CurrentUserRepository {

    /**
     * Reads the cache directly on the calling thread. An absent key gives a failure with an
     * empty-message exception, and a decode error is caught into a failure too.
     */
    override fun syncCurrentUser(): Result<User> {
        return try {
            val currentUserJson = encryptedSpHelper.read(SP_KEY_CURRENT_USER)
            if (currentUserJson != null) {
                val user = Json.decodeFromString<User>(currentUserJson)
                Result.success(user)
            } else {
                Result.failure(Exception(""))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun saveCurrentUser(user: User) {
        val userJson = Json.encodeToString(user)
        encryptedSpHelper.writeString(SP_KEY_CURRENT_USER, userJson)
    }

    /**
     * Works like syncCurrentUser but emits a single value from a cold flow. The catch operator
     * turns decode exceptions into an emitted failure instead of ending the collector with an
     * error.
     */
    override fun getCurrentUser(): Flow<Result<User>> {
        return flow {
            val currentUserJson = encryptedSpHelper.read(SP_KEY_CURRENT_USER)
            if (currentUserJson == null) {
                emit(Result.failure(Exception("")))
            } else {
                val user = Json.decodeFromString<User>(currentUserJson)
                emit(Result.success(user))
            }
        }.catch { error ->
            emit(Result.failure(error))
        }
    }

    /**
     * Nothing here catches errors, so a login exception reaches the caller and nothing is written.
     */
    override suspend fun saveCurrentUserData(
        email: String,
        password: String
    ) {
        val body = listOf(
            MultipartBody.Part.createFormData("email", null, email.toRequestBody()),
            MultipartBody.Part.createFormData("password", null, password.toRequestBody()),
        )
        val response = authApi.login(body)
        val user = response.user
        val accessToken = response.accessToken

        val userJson = Json.encodeToString(user)
        encryptedSpHelper.writeString(SP_KEY_CURRENT_USER, userJson)

        // When the response has no token, the previously stored token stays in place.
        if (accessToken != null) {
            encryptedSpHelper.writeString(SP_KEY_ACCESS_TOKEN, accessToken)
        }
    }

    override fun update(value: HashMap<String, String>): Flow<Result<User>> {
        return flow {
            // Each map entry becomes one form part, so "name" to "Ann" is sent as user[name]=Ann.
            val body = value.map {
                MultipartBody.Part.createFormData(
                    "user[${it.key}]",
                    null,
                    it.value.toRequestBody()
                )
            }
            val response = authApi.update(body)
            val user = response.user
            // A returned user is cached and emitted as success. Otherwise the first validation
            // error is used, or UnknownError when the errors list is null or empty.
            if (user != null) {
                val userJson = Json.encodeToString(user)
                encryptedSpHelper.writeString(SP_KEY_CURRENT_USER, userJson)
                emit(Result.success(user))
            } else {
                val validationError = response.errors
                if (validationError.isNullOrEmpty()) {
                    emit(Result.failure(UnknownError("Invalid response")))
                } else {
                    emit(Result.failure(ApiValidationException(validationError.first())))
                }
            }
        }.catch { e ->
            emit(Result.failure(e))
        }
    }

    /**
     * Both keys keep a JSON-encoded string rather than being removed, so a later user read fails
     * to decode as User and ends in a failure Result.
     */
    override fun resetCurrentUser() {
        encryptedSpHelper.writeString(SP_KEY_ACCESS_TOKEN, Json.encodeToString(""))
        encryptedSpHelper.writeString(SP_KEY_CURRENT_USER, Json.encodeToString(""))
    }


    /**
     * The fetched user is returned but not written to the cache. A missing user becomes an
     * ApiValidationException carrying the first error, or "user not found" when there are no
     * errors.
     */
    override suspend fun fetch(): Result<User> = runCatching {
        val response = authApi.fetch()
        response.user ?: throw ApiValidationException(response.errors?.firstOrNull() ?: "user not found")
    }

    /**
     * Emits the user even when it is null, and any API exception goes to the collector unchanged.
     */
    override fun fetchFlow(): Flow<User?> = flow {
        emit(authApi.fetch().user)
    }

    private companion object {
        const val SP_KEY_CURRENT_USER = "current_user"
        const val SP_KEY_ACCESS_TOKEN = "access_token"
    }
}
