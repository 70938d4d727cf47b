/*
 * Returns a fixed outline path scaled to a requested size.
 */
package app.whoo.extensions

import android.graphics.Matrix
import android.graphics.Path
import androidx.core.graphics.PathParser

fun superEllipses(width: Float, height: Float): Path {
    val newPath = PathParser.createPathFromPathData("M45,22.575C45,38.056 38.033,45 22.5,45C6.967,45 0,38.056 0,22.575C0,7.093 6.967,0 22.5,0C38.033,0 45,7.093 45,22.575Z")
    val matrix = Matrix()
    // The path spans 0 to 45 on each axis, so a width of 90 scales every x by 2.
    matrix.setScale(width / 45.0f, height / 45.0f, 0.0f, 0.0f)
    newPath.transform(matrix)
    return newPath
}
