/*
 * Holds stamp sheets read from the stamp_sheets key, which kotlinx decoding requires because the
 * list has no default.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultStampSheets(
    @SerialName("stamp_sheets") val stampSheets: List<StampSheet>,
) : java.io.Serializable
