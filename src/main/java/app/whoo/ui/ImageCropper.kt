/*
 * Wraps the uCrop library as an ActivityResultContract. createIntent starts cropping a given image
 * URI into a new temporary JPEG in the cache directory. parseResult decodes the cropped output
 * into a Bitmap.
 */
package app.whoo.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import com.yalantis.ucrop.UCrop
import java.io.File

class ImageCropper(
    private val context: Context,
    private val chooserTitle: Int
) : ActivityResultContract<Uri, Bitmap?>() {
    override fun createIntent(context: Context, uri: Uri): Intent {
        // createTempFile gives each crop a unique file name with the prefix crop and the suffix
        // .jpeg.
        val destinationUri = Uri.fromFile(File.createTempFile("crop", ".jpeg", context.cacheDir))
        // Starts with a 1:1 aspect ratio and caps the output at 512 by 512 pixels. The free-style
        // option below lets the crop frame be resized freely.
        return UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f).withMaxResultSize(512, 512)
            .withOptions(
                UCrop.Options()
                    .apply {
                        // chooserTitle is a string resource id, shown here as the cropping
                        // screen's toolbar title.
                        setToolbarTitle(context.getString(chooserTitle))
                        setCompressionFormat(Bitmap.CompressFormat.JPEG)
                        setCompressionQuality(100)
                        setHideBottomControls(false)
                        setFreeStyleCropEnabled(true)
                        setCircleDimmedLayer(true)
                    }
            )
            .getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? =
        if (intent != null && resultCode == Activity.RESULT_OK) {
            // Null when the result is not OK, when the intent is missing, or when uCrop reports no
            // output URI.
            UCrop.getOutput(intent)
                ?.let { uri ->
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
                        ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(context.contentResolver, uri)
                        )
                    else
                        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)

                }
        } else {
            null
        }
}
