/*
 * Pairs a category value string with its label, both serializable and parcelable on Android.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CheckinSpotCategory(val value: String, val label: String) : Parcelable
