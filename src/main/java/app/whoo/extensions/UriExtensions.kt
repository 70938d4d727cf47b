/*
 * Finds a display file name for a Uri: content URIs query the resolver's DISPLAY_NAME column, file
 * URIs take the last path segment, and other schemes give null.
 */
package app.whoo.extensions

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

@SuppressLint("Range")
fun Uri.getFileName(contentResolver: ContentResolver): String? {
    return when (scheme) {
        // use closes the cursor. A null cursor or an empty result gives null.
        ContentResolver.SCHEME_CONTENT -> contentResolver.query(this,
            arrayOf(OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(
                        OpenableColumns.DISPLAY_NAME))
                } else null
            }
        ContentResolver.SCHEME_FILE -> this.path?.let { File(it).name }
        else -> null
    }
}
