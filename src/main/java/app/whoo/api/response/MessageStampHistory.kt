/*
 * Carries a single stamp id, with equality and copying from the data class.
 */
package app.whoo.api.response

data class MessageStampHistory(
    val stampId: Long,
)
