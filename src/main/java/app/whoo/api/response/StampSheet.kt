/*
 * Holds a named sheet of stamps, decoded from JSON by kotlinx.serialization.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

/**
 * Java serialization of a sheet also serializes its stamps, so Stamp must stay
 * java.io.Serializable.
 */
@Serializable
data class StampSheet(
    val id: Long,
    val name: String,
    val priority: Long,
    val stamps: List<Stamp>,
) : java.io.Serializable
