/*
 * Reads JPEG, PNG and GIF images and MP4 videos from the shared MediaStore and returns them as one
 * list, newest first. loadMedia runs the picture query, then the video query, joins the two lists
 * and sorts them by date added. Each loader builds a projection, a MIME-type filter and an
 * id-descending sort order. It then walks the returned cursor and turns each complete row into a
 * Media entry whose uri is its collection uri with the row id appended. Both queries run on the
 * calling thread, so the call blocks until they finish.
 */
package app.whoo.repository

import android.content.Context
import android.provider.MediaStore
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MediaRepository @Inject constructor(
    @ApplicationContext val context: Context,
) {
    fun loadMedia(): List<Media> {
        val pictures = loadPictures(context)
        val videos = loadVideo(context)

        // sortedByDescending is stable, so items with the same date keep their joined order:
        // pictures before videos, each group by descending id.
        return (pictures + videos).sortedByDescending { it.createDateMillis }
    }

    private fun loadPictures(context: Context): List<Media.Picture> {
        val pictures = mutableListOf<Media.Picture>()

        val loadPicturesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val imagesProjection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.ImageColumns.DATE_ADDED,
        )

        // Four placeholders are matched in order against the four MIME strings below, so adding a
        // type needs both a new placeholder and a new argument.
        val imagesSelection =
            "${MediaStore.Images.Media.MIME_TYPE}=? or ${MediaStore.Images.Media.MIME_TYPE}=? or ${MediaStore.Images.Media.MIME_TYPE}=? or ${MediaStore.Images.Media.MIME_TYPE}=?"

        val imagesSelectionArgs =
            arrayOf("image/jpeg", "image/jpg", "image/png", "image/gif")
        val imagesSortOrder = MediaStore.Images.Media._ID + " DESC"

        // query can return null, and then no pictures are added and an empty list is returned; use
        // closes the cursor even if reading a row throws.
        context.contentResolver.query(
            loadPicturesUri,
            imagesProjection,
            imagesSelection,
            imagesSelectionArgs,
            imagesSortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            val bucketIdColum = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
            val bucketColum = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val dateAddedColum = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)

            // A row is skipped if its id, bucket id or bucket name is null; the date added is read
            // without a null check.
            while (cursor.moveToNext()) {
                if (
                    !cursor.isNull(idColumn) &&
                    !cursor.isNull(bucketIdColum) &&
                    !cursor.isNull(bucketColum)
                ) {
                    val id = cursor.getInt(idColumn)
                    // For row id 42 this gives the external images content uri followed by the
                    // path segment 42.
                    val uri = Uri.withAppendedPath(loadPicturesUri, id.toString())
                    val dateAdded = cursor.getLong(dateAddedColum)
                    val bucketId = cursor.getInt(bucketIdColum)
                    val bucketName = cursor.getString(bucketColum)

                    pictures.add(
                        Media.Picture(
                            id,
                            uri,
                            bucketId,
                            bucketName,
                            dateAdded,
                        )
                    )
                }
            }
        }

        return pictures
    }

    private fun loadVideo(context: Context): List<Media.Video> {
        val videos = mutableListOf<Media.Video>()

        val loadVideosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val videosProjection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED,
        )

        // A single placeholder, bound to the one MIME type in videosSelectionArgs, so only MP4
        // videos are returned.
        val videosSelection =
            "${MediaStore.Video.Media.MIME_TYPE}=?"
        val videosSelectionArgs = arrayOf("video/mp4")
        val videosSortOrder = MediaStore.Video.Media._ID + " DESC"

        // As with pictures, a null cursor leaves the list empty and use closes the cursor when
        // reading ends.
        context.contentResolver.query(
            loadVideosUri,
            videosProjection,
            videosSelection,
            videosSelectionArgs,
            videosSortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
            val bucketIdColum = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)
            val bucketColum = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
            val dateAddedColum = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)

            while (cursor.moveToNext()) {
                // Videos must also have a non-null duration, so a row that lacks one is left out
                // even when its other fields are present.
                if (
                    !cursor.isNull(idColumn) &&
                    !cursor.isNull(bucketIdColum) &&
                    !cursor.isNull(bucketColum) &&
                    !cursor.isNull(durationColumn)
                ) {
                    val id = cursor.getInt(idColumn)
                    // The uri is built on the video collection, so it points into the video table
                    // and not the image table.
                    val uri = Uri.withAppendedPath(loadVideosUri, id.toString())
                    val dateAdded = cursor.getLong(dateAddedColum)
                    val duration = cursor.getLong(durationColumn)
                    val bucketId = cursor.getInt(bucketIdColum)
                    val bucketName = cursor.getString(bucketColum)

                    videos.add(
                        Media.Video(
                            id,
                            uri,
                            bucketId,
                            bucketName,
                            dateAdded,
                            duration,
                        )
                    )
                }
            }
        }

        return videos
    }
}
