/*
 * Author record for kotlinx.serialization and java.io serialization; only id is required, and name
 * and uuid default to null.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val id: Long,
    val name: String? = null,
    val uuid: String? = null
) : java.io.Serializable
