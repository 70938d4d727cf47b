/*
 * Pairs a required type string with a budget string that may be null.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class BudgetRange(
    val type: String,
    val budget: String?
)
