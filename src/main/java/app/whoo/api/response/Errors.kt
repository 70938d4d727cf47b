/*
 * Decodes an optional list of API error messages.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

/**
 * The null default lets a body without an errors key decode.
 */
@Serializable
data class Errors(val errors: List<String>? = null)
