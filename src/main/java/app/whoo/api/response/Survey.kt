/*
 * Models a survey from the API: its id, title, question count, start and thanks image URLs and
 * company.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization decodes it from snake_case keys, and Parcelize generates the Parcelable
 * code, so Company must support both as well.
 */
@Serializable
@Parcelize
data class Survey (
    @SerialName("id")
    val id: Long,

    @SerialName("title")
    val title : String,

    @SerialName("question_count")
    val questionCount : Long,

    @SerialName("start_image_url")
    val startImageUrl : String,

    @SerialName("thanks_image_url")
    val thanksImageUrl : String,

    @SerialName("company")
    val company : Company
): Parcelable
