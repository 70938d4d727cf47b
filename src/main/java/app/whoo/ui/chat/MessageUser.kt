/*
 * Holds a chat user's ids, icon and display name, which can be passed in a Parcel or encoded with
 * kotlinx.serialization.
 */
package app.whoo.ui.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MessageUser(
    val uid: Long,
    val userId: Long,
    val icon: String,
    val displayName: String,
) : Parcelable
