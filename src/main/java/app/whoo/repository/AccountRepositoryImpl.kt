/*
 * Implements the account repository on top of the account, auth and premium APIs, handing each
 * server call back as a Result. Most methods wrap one request in either a cold Flow that emits a
 * single Result or a suspend runCatching block. In both forms exceptions are turned into
 * Result.failure. Sign-up and login also write the current user and access token to encrypted
 * preferences, but only when the response reports no errors. Feature flags are cached in companion
 * state shared by every instance: callers get the cached value at once, and a background refresh
 * starts when it is stale. Premium state is always fetched from the server and never stored on the
 * device.
 */
package app.whoo.repository

import app.whoo.EncryptedSpHelper
import app.whoo.api.AccountApi
import app.whoo.api.AuthApi
import app.whoo.api.PremiumApi
import app.whoo.api.throwUnlessSuccessful
import app.whoo.api.request.ScreenshotBody
import app.whoo.api.request.NotificationSettingBody
import app.whoo.api.request.NotificationSettingBodyContent
import app.whoo.api.request.PremiumUserSettingRequestBody
import app.whoo.api.request.PremiumUserSettingRequestBodyFields
import app.whoo.api.request.SubscriptionProduct
import app.whoo.api.request.UserAccount
import app.whoo.api.response.AuthUser
import app.whoo.api.response.Errors
import app.whoo.api.response.FeatureFlags
import app.whoo.api.response.NotificationSettings
import app.whoo.api.response.PremiumUserResponse
import app.whoo.api.response.PremiumUserSettingResponse
import app.whoo.api.response.Registered
import app.whoo.api.response.User
import app.whoo.api.response.UserResponse
import app.whoo.api.response.WhatsUpHistories
import app.whoo.exception.ApiValidationException
import app.whoo.ui.premium.NotificationType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Each Flow-returning method is cold. Its request runs only when the flow is collected, and runs
 * again on every new collection.
 */
class AccountRepositoryImpl @Inject constructor(
    private val accountApi: AccountApi,
    private val authApi: AuthApi,
    private val encryptedSpHelper: EncryptedSpHelper,
    private val premiumApi: PremiumApi,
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
            // catch sits downstream of the request, so a thrown network or parsing exception
            // becomes one failure emission and the flow then completes normally instead of
            // erroring.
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
        birthDay: String,
        profileImage: String,
    ): Flow<Result<UserResponse>> {
        return flow {
            val userAccount = UserAccount(
                displayName = displayName,
                profileImage = profileImage,
                userName = userName,
                birthDay = birthDay,
                email = mail,
                password = password
            )
            val userResponse = accountApi.createAccount(userAccount)

            // A response carrying errors is still emitted as Result.success, so callers must
            // inspect errors themselves; storage is skipped in that case.
            if (userResponse.errors.isNullOrEmpty()) {
                encryptedSpHelper.writeString(
                    "current_user",
                    Json.encodeToString(userResponse.user)
                )

                // The token is written only when present. If it is null, whatever is already
                // stored under access_token is left untouched.
                userResponse.accessToken?.let { token ->
                    encryptedSpHelper.writeString("access_token", token)
                }

                // Only account creation sets is_first_boot; login leaves that flag unchanged.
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
            // Email and password go as plain multipart form fields with no filename.
            val multipartBody = listOf(
                MultipartBody.Part.createFormData("email", null, email.toRequestBody()),
                MultipartBody.Part.createFormData("password", null, password.toRequestBody())
            )

            val loginResponse = authApi.login(multipartBody)

            // Same storage rule as createAccount: the user and token are persisted only when
            // errors is null or empty.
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

    override fun logout(): Flow<Result<Unit>> {
        // Emits a single success at once, without any request and without touching the stored user
        // or token.
        return flowOf(Result.success(Unit))

    }

    override fun delete(): Flow<Result<Unit>> {
        return flow {
            // The deletion response is discarded; failure is reported only if the call throws.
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


    override suspend fun fetch(): Result<User> = runCatching {
        val response = authApi.fetch()
        // A missing user becomes an exception whose message is the server's first error, or "user
        // not found" when there are no errors. runCatching turns that exception into
        // Result.failure.
        response.user ?: throw ApiValidationException(response.errors?.firstOrNull() ?: "user not found")
    }

    override fun forgetPassword(email: String): Flow<Result<Errors>> {
        return flow {
            emit(Result.success(accountApi.forgetPassword(email)))
        }.catch {
            emit(Result.failure(it))
        }
    }

    override fun changePassword(token: String, password: String): Flow<Result<Errors>> {
        return flow {
            emit(Result.success(accountApi.changePassword(token, password)))
        }.catch {
            emit(Result.failure(it))
        }
    }

    /**
     * Fails when the account has no email, e.g. one that signs in another way.
     */
    override suspend fun getEmail(): Result<String> = runCatching {
        accountApi.getAuthInfo().authInfo?.email ?: throw Exception("email not found")
    }

    override fun updateAuthInfo(value: HashMap<String, String>): Flow<Result<AuthUser>> {
        return flow {
            // Same form as CurrentUserRepositoryImpl.update: each entry is the field user[key].
            val body = value.map {
                MultipartBody.Part.createFormData(
                    "user[${it.key}]",
                    null,
                    it.value.toRequestBody()
                )
            }
            val response = accountApi.updateAuthInfo(body)
            val authUser = response.authUser
            val validationError = response.errors
            // Errors are checked before authUser, so a response carrying both still fails with the
            // first error message. UnknownError is used only when there are no errors and no
            // authUser.
            if (!validationError.isNullOrEmpty()) {
                emit(Result.failure(ApiValidationException(validationError.first())))
            } else if (authUser == null) {
                emit(Result.failure(UnknownError("Invalid response")))
            } else {
                emit(Result.success(authUser))
            }
        }.catch {
            emit(Result.failure(it))
        }
    }

    override suspend fun getHasNewNotification(): Result<Boolean> = runCatching {
        accountApi.getHasNewNotification().hasNewNotification
    }

    /**
     * Never blocks. It returns the flags read before any refresh, so the first call gives null and
     * fresh values appear only on a later call.
     */
    override fun getFeatureFlags(): FeatureFlags? {
        val now = System.currentTimeMillis()
        val flags = featureFlags
        // Flags are stale when never fetched or when their age reaches refreshSeconds converted to
        // milliseconds. With refreshSeconds 300, an age of 299999 ms is fresh and 300000 ms is
        // stale.
        val isStale = flags == null || now - featureFlagsFetchedAt >= flags.refreshSeconds * 1000
        // The in-flight flag stops repeated callers from starting another refresh while one is
        // still running.
        if (isStale && !isFetchingFeatureFlags) {
            isFetchingFeatureFlags = true
            featureFlagsScope.launch {
                // On failure only the error is logged, and the old flags and timestamp are kept.
                // The data therefore stays stale and the next call tries again.
                runCatching { accountApi.getFeatureFlags() }
                    .onSuccess {
                        featureFlags = it
                        featureFlagsFetchedAt = System.currentTimeMillis()
                    }
                    .onFailure { Timber.e(it) }
                // Reached after both success and failure, because runCatching does not rethrow.
                // This clears the way for the next refresh.
                isFetchingFeatureFlags = false
            }
        }
        return flags
    }

    /**
     * Asks the server every time; a null premium_user means the user is not premium.
     */
    override suspend fun premium(): Result<PremiumUserResponse> = runCatching {
        premiumApi.premium()
    }

    /**
     * The server checks the purchase and answers with the premium user it made from it.
     */
    override suspend fun subscribe(purchaseToken: String, productId: String): Result<PremiumUserResponse> = runCatching {
        premiumApi.subscribe(SubscriptionProduct(purchaseToken = purchaseToken, productId = productId))
    }

    /**
     * The premium state is not kept on the device (premium() asks the server each time), so
     * there is nothing to clear here.
     */
    override fun resetPremium() {
    }

    override suspend fun postWhooPremiumRecommend(): Result<Unit> = runCatching {
        // Nothing from the response is returned; the Result only tells whether the call threw.
        premiumApi.postRecommend()
    }

    /**
     * Tells the server that this user took a screenshot of [userId]'s page.
     */
    override suspend fun screenshot(userId: Long): Result<Unit> = runCatching {
        premiumApi.screenshot(ScreenshotBody(userId))
    }

    override suspend fun fetchNotificationSettings(): Result<NotificationSettings> = runCatching {
        premiumApi.notificationSettings()
    }

    /**
     * checked is sent as the status "enable", unchecked as "disable".
     */
    override suspend fun updateNotificationSetting(
        notificationType: NotificationType,
        checked: Boolean
    ): Result<NotificationSettings> = runCatching {
        // The enum's key is what the server receives as the notification type.
        premiumApi.updateNotificationSetting(
            NotificationSettingBody(
                NotificationSettingBodyContent(
                    notificationType = notificationType.key,
                    notificationStatus = if (checked) "enable" else "disable"
                )
            )
        )
    }

    override suspend fun whatsUpHistories(): Result<WhatsUpHistories> = runCatching {
        premiumApi.whatsUpHistories()
    }

    override suspend fun fetchPremiumUserSettings(): Result<PremiumUserSettingResponse> = runCatching {
        premiumApi.premiumUserSettings()
    }

    /**
     * A non-2xx status is a failure.
     */
    override suspend fun updatePremiumUserSettings(displayPremiumBadge: Boolean): Result<Unit> = runCatching {
        // throwUnlessSuccessful throws on a non-2xx status, and runCatching turns that throw into
        // the failure.
        premiumApi.updatePremiumUserSettings(
            PremiumUserSettingRequestBody(PremiumUserSettingRequestBodyFields(displayPremiumBadge))
        ).throwUnlessSuccessful()
    }

    /**
     * Shared by all instances, so the flags survive the repository being created anew for each
     * injection.
     */
    private companion object {
        /**
         * With a SupervisorJob, one failed refresh does not cancel the scope, so later refreshes
         * can still launch. Nothing here ever cancels this scope.
         */
        private val featureFlagsScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Marked volatile because the refresh writes from an IO thread while getFeatureFlags reads
         * on the caller's thread.
         */
        @Volatile
        private var featureFlags: FeatureFlags? = null

        /**
         * Stored in milliseconds from currentTimeMillis. Its initial 0 does not matter, because
         * null flags already count as stale.
         */
        @Volatile
        private var featureFlagsFetchedAt: Long = 0L

        /**
         * Set on the caller's thread before launching and cleared on the IO thread when the
         * refresh ends.
         */
        @Volatile
        private var isFetchingFeatureFlags = false
    }
}
