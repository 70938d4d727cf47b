/*
 * Wraps PremiumUserSetting under the required premium_user_setting JSON key; decoding fails when
 * that key is absent.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PremiumUserSettingResponse(
    @SerialName("premium_user_setting")
    val premiumUserSetting: PremiumUserSetting,
)
