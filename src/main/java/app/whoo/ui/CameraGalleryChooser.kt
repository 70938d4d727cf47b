/*
 * Builds a chooser that opens a gallery picker for any image type. When the device has a camera
 * and the camera permission is granted, the chooser also offers a camera preview capture. As an
 * ActivityResultContract, the launcher calls createIntent to start the chooser and parseResult
 * with the returned intent, which becomes a Bitmap or null.
 */
package app.whoo.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * chooserTitle is a string resource id, resolved into the chooser's title text.
 */
class CameraGalleryChooser(

    private val context: Context,
    private val chooserTitle: Int
) : ActivityResultContract<Void?, Bitmap?>() {

    private fun getGalleryIntent() =
        ActivityResultContracts.GetContent().createIntent(context, "image/*")
            .apply { addCategory(Intent.CATEGORY_OPENABLE) }

    private fun getCameraIntent() =
        ActivityResultContracts.TakePicturePreview().createIntent(context, null)

    override fun createIntent(context: Context, input: Void?): Intent =
        Intent.createChooser(getGalleryIntent(), context.getString(chooserTitle))
            .apply {
                // The camera entry is added only when both checks pass. Otherwise the chooser
                // offers the gallery picker alone.
                if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(getCameraIntent()))
                }
            }

    override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? =
        if (intent != null && resultCode == Activity.RESULT_OK) {
            // A camera preview returns its bitmap in the data extra, while a gallery pick carries
            // a content URI instead, which is handled below.
            var bitmap = intent.extras?.get("data") as? Bitmap
            if (bitmap == null) {
                // With neither a bitmap nor a URI, the result is null.
                val uri = intent.data ?: return null
                bitmap =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(
                                context.contentResolver,
                                uri
                            )
                        )
                    } else {
                        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    }
            }
            bitmap
        } else {
            null
        }
}
