/*
 * Models a user's billing state as either Free or Premium, where Premium carries PremiumUser
 * details.
 */
package app.whoo.model

sealed class UserCharge {

    data object Free : UserCharge()

    data class Premium(val premiumUser: PremiumUser) : UserCharge()
}
