/*
 * Decodes the snake_case current and max counts and a registerable flag into a Parcelable value
 * that can also pass between Android components.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Registered(
    @SerialName("current_count")
    val currentCount: Int,
    @SerialName("max_count")
    val maxCount: Int,
    val registerable: Boolean
) : Parcelable
