/*
 * Request body that nests the premium settings fields inside JSON under the premium_user_setting
 * key.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PremiumUserSettingRequestBody(
    @SerialName("premium_user_setting")
    val premiumUserSetting: PremiumUserSettingRequestBodyFields
)
