/*
 * Maps premium-user API responses to UserCharge. A failed Result or a null premiumUser yields
 * Free. Start and expiry dates pass through DateTimeHelper.formatRawDate, and Java sees these
 * functions under the class UserChargeKt.
 */
@file:JvmName("UserChargeKt")

package app.whoo.model

import app.whoo.DateTimeHelper
import app.whoo.api.response.PremiumUserResponse

fun Result<PremiumUserResponse>.toUserCharge(): UserCharge =
    getOrNull()?.toUserCharge() ?: UserCharge.Free

fun PremiumUserResponse.toUserCharge(): UserCharge =
    premiumUser?.run {
        UserCharge.Premium(
            PremiumUser(
                DateTimeHelper.formatRawDate(startsAt),
                DateTimeHelper.formatRawDate(expiresAt)
            )
        )
    } ?: UserCharge.Free
