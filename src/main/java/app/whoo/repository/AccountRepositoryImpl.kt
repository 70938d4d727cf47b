package app.whoo.repository

import app.whoo.EncryptedSpHelper
import app.whoo.api.AccountApi
import app.whoo.api.AuthApi
import app.whoo.api.request.UserAccount
import app.whoo.api.response.Errors
import app.whoo.api.response.Registered
import app.whoo.api.response.UserResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Each method returns a cold flow that emits exactly one Result. Upstream exceptions become
 * Result.failure, so collectors see no error.
 */
class AccountRepositoryImpl @Inject constructor(
    private val accountApi: AccountApi,
    private val authApi: AuthApi,
    private val encryptedSpHelper: EncryptedSpHelper,
) : AccountRepository {
    override fun validateUserName(userName: String): Flow<Result<Errors>> {
        return flow {
            emit(
                Result.success(
                    accountApi.validateUserName(
                        userName
                    )
                )
            )
        }.catch {
            emit(Result.failure(it))
        }
    }

    override fun validateMail(mail: String): Flow<Result<Errors>> {
        return flow {
            val res = accountApi.validateMailAddress(mail)
            emit(Result.success(res))
        }.catch {
            emit(Result.failure(it))
        }
    }

    override fun createAccount(
        mail: String,
        password: String,
        displayName: String,
        userName: String,
        profileImage: String,
    ): Flow<Result<UserResponse>> {
        return flow {
            val userAccount = UserAccount(
                displayName = displayName,
                avatar = profileImage,
                userName = userName,
                email = mail,
                userPassword = password
            )
            val userResponse = accountApi.createAccount(userAccount)

            // A response carrying errors is still emitted as Result.success with nothing stored,
            // so callers must check errors themselves. Only thrown exceptions become
            // Result.failure.
            if (userResponse.errors.isNullOrEmpty()) {
                encryptedSpHelper.writeString(
                    "current_user",
                    Json.encodeToString(userResponse.user)
                )

                // With a null token nothing is written, so any access_token stored earlier is left
                // in place.
                userResponse.accessToken?.let { token ->
                    encryptedSpHelper.writeString("access_token", token)
                }

                // This flag is written only when an account is created.
                encryptedSpHelper.writeBool("is_first_boot", true)
            }

            emit(Result.success(userResponse))
        }.catch {
            Timber.e(it)
            emit(Result.failure(it))
        }
    }

    override fun login(
        email: String,
        password: String,
    ): Flow<Result<UserResponse>> {
        return flow {
            // A null filename makes these plain form fields rather than file parts.
            val multipartBody = listOf(
                MultipartBody.Part.createFormData("email", null, email.toRequestBody()),
                MultipartBody.Part.createFormData("password", null, password.toRequestBody())
            )

            val loginResponse = authApi.login(multipartBody)

            // Same rule as createAccount: the user and token are stored only when errors is null
            // or empty. Unlike createAccount, login never sets is_first_boot.
            if (loginResponse.errors.isNullOrEmpty()) {
                val currentUser = loginResponse.user
                val accessToken = loginResponse.accessToken

                encryptedSpHelper.writeString(
                    "current_user",
                    Json.encodeToString(currentUser)
                )

                accessToken?.let { token ->
                    encryptedSpHelper.writeString("access_token", token)
                }
            }

            emit(Result.success(loginResponse))
        }.catch {
            emit(Result.failure(it))
        }
    }

    override fun logout(): Flow<Unit> {
        return flowOf()

    }

    override fun delete(): Flow<Result<Unit>> {
        return flow {
            // The return value is ignored. Success only means the call did not throw.
            accountApi.deleteAccount()
            emit(Result.success(Unit))
        }.catch {
            emit(Result.failure(it))
        }
    }

    override fun getRegisteredCount(): Flow<Result<Registered>> {
        return flow {
            val registered = accountApi.getRegisteredCount()
            emit(Result.success(registered))
        }.catch {
            Timber.e(it)
            emit(Result.failure(it))
        }
    }

    override fun validateRegistration(): Flow<Result<Errors>> {
        return flow {
            val errors = accountApi.validateRegistration()
            emit(Result.success(errors))
        }.catch {
            emit(Result.failure(it))
        }
    }
}
