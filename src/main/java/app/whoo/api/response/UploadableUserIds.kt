/*
 * Wraps user ids as a JSON object with one array field, ids.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class UploadableUserIds(val ids: List<Long>)
