package app.whoo.repository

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
import app.whoo.ui.premium.NotificationType
import kotlin.Result
import kotlinx.coroutines.flow.Flow

/**
 * Operations wrap their outcome in Result, inside a Flow or returned from a suspend call.
 */
interface AccountRepository {

    fun validateUserName(userName: String): Flow<Result<Errors>>

    fun validateMail(mail: String): Flow<Result<Errors>>

    fun createAccount(mail: String, password: String, displayName: String, userName: String, birthDay: String, profileImage: String): Flow<Result<UserResponse>>

    fun validateRegistration(): Flow<Result<Errors>>

    fun getRegisteredCount(): Flow<Result<Registered>>

    /**
     * Makes no server call (the token is simply dropped on the device) and emits one success.
     */
    fun logout(): Flow<Result<Unit>>

    fun delete(): Flow<Result<Unit>>

    fun login(email: String, password: String): Flow<Result<UserResponse>>


    /**
     * The signed-in user as the server has it now. Nothing is stored.
     */
    suspend fun fetch(): Result<User>

    fun forgetPassword(email: String): Flow<Result<Errors>>

    fun changePassword(token: String, password: String): Flow<Result<Errors>>

    suspend fun getEmail(): Result<String>

    fun updateAuthInfo(value: HashMap<String, String>): Flow<Result<AuthUser>>

    suspend fun getHasNewNotification(): Result<Boolean>

    /**
     * Answers at once from the last flags fetched (null before the first fetch has returned) and
     * starts a new fetch when those are older than their refresh_seconds.
     */
    fun getFeatureFlags(): FeatureFlags?

    suspend fun premium(): Result<PremiumUserResponse>

    suspend fun subscribe(purchaseToken: String, productId: String): Result<PremiumUserResponse>

    fun resetPremium()

    suspend fun postWhooPremiumRecommend(): Result<Unit>

    suspend fun screenshot(userId: Long): Result<Unit>

    suspend fun fetchNotificationSettings(): Result<NotificationSettings>

    suspend fun updateNotificationSetting(
        notificationType: NotificationType,
        checked: Boolean
    ): Result<NotificationSettings>

    suspend fun whatsUpHistories(): Result<WhatsUpHistories>

    suspend fun fetchPremiumUserSettings(): Result<PremiumUserSettingResponse>

    suspend fun updatePremiumUserSettings(displayPremiumBadge: Boolean): Result<Unit>

}

/** getRegisteredCount as a property; a member property would clash with it on the JVM. */
val AccountRepository.registeredCount: Flow<Result<Registered>>
    get() = getRegisteredCount()
