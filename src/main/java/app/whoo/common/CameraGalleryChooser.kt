/*
 * Activity result contract that opens a system chooser for an image from content providers and
 * adds a camera capture option when the device has a camera and the CAMERA permission is granted.
 * The camera writes into one fixed cache file exposed through FileProvider. parseResult returns
 * the picked URI, or that cache URI when an OK result carries no data.
 */
package app.whoo.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

class CameraGalleryChooser(private val context: Context, private val chooserTitle: Int) :
    ActivityResultContract<Void?, Uri?>() {

    /**
     * Lazy, so the FileProvider URI is created only when a camera intent is built or a data-less
     * result is parsed; reusing one URI lets parseResult point at the file the camera wrote.
     */
    private val cacheUri: Uri by lazy { getTmpFileUri() }

    private fun getGalleryIntent() =
        ActivityResultContracts.GetContent().createIntent(context, "image/*").apply {
            addCategory(Intent.CATEGORY_OPENABLE)
        }

    private fun getCameraIntent() =
        ActivityResultContracts.TakePicture().createIntent(context, cacheUri)

    override fun createIntent(context: Context, input: Void?): Intent {
        val galleryIntent = getGalleryIntent()
        val chooser = Intent.createChooser(galleryIntent, context.getString(chooserTitle))

        val hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        val hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        if (hasCamera && hasCameraPermission) {
            // EXTRA_INITIAL_INTENTS lists the camera capture alongside the gallery targets in the
            // same chooser.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(getCameraIntent()))
        }

        return chooser
    }

    /**
     * Null on cancel. A result without data is
     * taken as the camera photo at cacheUri.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) {
            intent?.data ?: cacheUri
        } else {
            null
        }

    private fun getTmpFileUri(): Uri {
        return FileProvider.getUriForFile(
            context,
            "app.whoo.fileprovider",
            context.cacheDir.toPath().resolve("tmp_profile_image.jpg").toFile(),
        )
    }

}
