/*
 * Activity result contract that sends an image URI to the uCrop screen and returns the cropped
 * image as a Bitmap, or null on cancel or when there is no output.
 */
package app.whoo.common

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

class ImageCropper(private val context: Context, private val chooserTitle: Int) :
	ActivityResultContract<Uri, Bitmap?>() {

	override fun createIntent(context: Context, uri: Uri): Intent {
		// Each launch creates a new temporary JPEG in cacheDir as the crop destination.
		val cropImageOption = UCrop.of(uri, Uri.fromFile(File.createTempFile("crop", ".jpeg", context.cacheDir)))
		cropImageOption.withAspectRatio(1F, 1F)
		// The crop is square and capped at 512×512 pixels.
		cropImageOption.withMaxResultSize(512, 512)
		cropImageOption.withOptions(UCrop.Options().apply {
			setToolbarTitle(context.getString(chooserTitle))
			setCompressionFormat(Bitmap.CompressFormat.JPEG)
			setCompressionQuality(100)
			setHideBottomControls(false)
			setCircleDimmedLayer(true)
		})
		return cropImageOption.getIntent(context)
	}

	override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? {
		if (intent == null || resultCode != Activity.RESULT_OK)
			return null
		return UCrop.getOutput(intent)?.let { uri ->
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
				val source = ImageDecoder.createSource(context.contentResolver, uri)
				ImageDecoder.decodeBitmap(source)
			} else {
				@Suppress("DEPRECATION")
				MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
			}
		}
	}
}
