/*
 * Wraps a media URI as either a photo or a video, parcelable so it can be placed in bundles.
 */
package app.whoo.ui.message

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SelectedMedia(open val uri: Uri) : Parcelable {
    @Parcelize
    data class Photo(override val uri: Uri) : SelectedMedia(uri)

    @Parcelize
    data class Video(override val uri: Uri) : SelectedMedia(uri)
}
