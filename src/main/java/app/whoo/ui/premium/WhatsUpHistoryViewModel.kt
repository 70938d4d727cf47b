/*
 * Loads the account's history entries, drops those whose media is an MP4, and shares the resulting
 * list with the UI. createGif reads that same shared list, downloads each image as a bitmap, and
 * encodes the bitmaps into a looping animated GIF. The GIF is saved to the device's MediaStore
 * image collection. Status updates go out through a channel as InProgress, then Success or Failed.
 */
package app.whoo.ui.premium

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.WhatsUpHistory
import app.whoo.extensions.isMp4Url
import app.whoo.repository.AccountRepository
import app.whoo.ui.premium.gifencoder.AnimatedGifEncoder
import com.bumptech.glide.Glide
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class WhatsUpHistoryViewModel @Inject constructor(
    @ApplicationContext val application: Context,
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Save status events. Each createGif call sends InProgress first, then Success or Failed.
     */
    sealed class SaveImage {
        data class Failed(val message: String) : SaveImage()
        data object InProgress : SaveImage()
        data object Success : SaveImage()
    }

    /**
     * The channel has default capacity, so each send suspends until a collector receives it.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _saveImage = Channel<SaveImage>()
    val saveImage: Flow<SaveImage> = _saveImage.receiveAsFlow()

    /**
     * The repository is called only once, when the first subscriber arrives. replay = 1 keeps the
     * list for later collectors and for createGif's first(). A failed repository result becomes an
     * empty list.
     */
    val whatsUpHistories: SharedFlow<List<WhatsUpHistory>> = flow {
        val whatsUpHistories = accountRepository.whatsUpHistories()
            .getOrNull()
            ?.whatsUpHistories
            ?.filterNot { it.media.isMp4Url() }
            .orEmpty()
        emit(whatsUpHistories)
    }.shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /**
     * Runs on the IO dispatcher because target.get() blocks. map keeps the frames in the same
     * order as the URLs. A failed load surfaces from get() as an ExecutionException, which
     * createGif catches.
     */
    private suspend fun downloadImages(imageUrls: List<String>): List<Bitmap> {
        return withContext(Dispatchers.IO) {
            imageUrls.map { imageUrl ->
                val target = Glide.with(application)
                    .asBitmap()
                    .override(1200, 1600)
                    .load(imageUrl)
                    .submit()
                try {
                    // Copying gives this class its own bitmap, so clearing the Glide target in
                    // finally cannot invalidate the frame that is returned.
                    target.get().copy(Bitmap.Config.ARGB_8888, false)
                } finally {
                    Glide.with(application).clear(target)
                }
            }
        }
    }

    fun createGif(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _saveImage.send(SaveImage.InProgress)

                // Waits for the shared list if it has not been emitted yet.
                val imageUrls = whatsUpHistories.first().map { it.media }
                // This check also keeps frames.size from being zero when the frame delay is
                // divided below.
                if (imageUrls.isEmpty()) {
                    _saveImage.send(SaveImage.Failed("Failed to create gif"))
                    return@withContext
                }

                var frames: List<Bitmap> = emptyList()
                var uri: Uri? = null

                try {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.gif")
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/gif")
                        // Hide the entry from other apps until the GIF is fully written
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // IS_PENDING only exists from Android Q onward, so older versions
                            // publish the row as soon as it is inserted.
                            put(MediaStore.MediaColumns.IS_PENDING, true)
                        }
                    }
                    uri = context.contentResolver.insert(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        } else {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        },
                        values,
                    )

                    frames = downloadImages(imageUrls)
                    // Spreads ten seconds across all frames. For example, 4 frames give 2500 ms
                    // each, and 3 frames give 3333 ms, because inWholeMilliseconds truncates.
                    val durationMillis = (10.seconds / frames.size).inWholeMilliseconds.toInt()
                    AnimatedGifEncoder().apply {
                        start(context.contentResolver.openOutputStream(uri!!))
                        setDelay(durationMillis)
                        setRepeat(0)
                        frames.forEach(::addFrame)
                        finish()
                    }

                    // Clearing the pending flag makes the finished GIF visible to other apps.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.MediaColumns.IS_PENDING, false)
                        context.contentResolver.update(uri!!, values, null, null)
                    }
                    _saveImage.send(SaveImage.Success)
                } catch (exception: IOException) {
                    // Deletes the row inserted earlier so that no empty or partial GIF is left in
                    // the gallery.
                    uri?.let { context.contentResolver.delete(it, null, null) }
                    _saveImage.send(SaveImage.Failed(exception.message ?: "Failed to create gif"))
                } catch (exception: ExecutionException) {
                    uri?.let { context.contentResolver.delete(it, null, null) }
                    _saveImage.send(SaveImage.Failed(exception.message ?: "Failed to create gif"))
                } finally {
                    // Runs on success and on failure. These bitmaps are the private copies made in
                    // downloadImages, so recycling them does not touch Glide's resources.
                    frames.forEach { it.recycle() }
                }
            }
        }
    }
}
