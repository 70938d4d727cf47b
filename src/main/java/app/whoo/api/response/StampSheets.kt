/*
 * Holds stamp sheets decoded from the JSON field stamp_sheets; also Java-serializable.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StampSheets(
    @SerialName("stamp_sheets")
    val stampSheets: List<StampSheet>,
): java.io.Serializable
