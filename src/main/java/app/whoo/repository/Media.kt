/*
 * Models device media items as a sealed pair of picture and video types that share an id, a
 * content uri, a bucket id and name, and a creation time.
 */
package app.whoo.repository

import android.net.Uri

sealed class Media(
    open val id: Int,
    open val uri: Uri,
    open val bucketId: Int,
    open val bucketName: String,
    open val createDateMillis: Long,
) {

    /**
     * Video adds a duration, read from the MediaStore duration column.
     */
    data class Video(
        override val id: Int,
        override val uri: Uri,
        override val bucketId: Int,
        override val bucketName: String,
        override val createDateMillis: Long,
        val durationMillis: Long,
    ) : Media(id, uri, bucketId, bucketName, createDateMillis)

    /**
     * Picture carries only the shared fields.
     */
    data class Picture(
        override val id: Int,
        override val uri: Uri,
        override val bucketId: Int,
        override val bucketName: String,
        override val createDateMillis: Long,
    ) : Media(id, uri, bucketId, bucketName, createDateMillis)
}
