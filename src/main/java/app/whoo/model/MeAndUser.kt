/*
 * Carries the viewer's and another user's details together as one parcelable, serializable value.
 */
package app.whoo.model

import android.os.Parcelable
import app.whoo.api.response.UserDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MeAndUser(val myUserDetail: UserDetail, val userDetail: UserDetail) : Parcelable
