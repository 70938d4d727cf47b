/*
 * Groups three UserDetail entries so they can be passed between Android components as a Parcelable
 * and encoded with kotlinx.serialization.
 */
package app.whoo.model

import android.os.Parcelable
import app.whoo.api.response.UserDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class HalloweenUsers(
    val harumi: UserDetail,
    val harusuke: UserDetail,
    val harujirou: UserDetail,
) : Parcelable
