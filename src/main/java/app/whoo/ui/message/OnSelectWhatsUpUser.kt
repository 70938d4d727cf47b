/*
 * Uploads a selected image or video and waits until the upload either finishes or fails. On
 * success it posts the WhatsUp message for the given rooms. On failure it marks the upload with
 * that uid as failed. Progress callbacks launch updates in the caller's scope while this function
 * stays suspended.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.filter
import android.net.Uri
import app.whoo.database.entity.MessageEntity
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun MessageListViewModel.onSelectWhatsUpUser(
    scope: CoroutineScope,
    media: MessageEntity.MediaMessage,
    parentId: Long,
    rooms: List<Long>,
    uid: String
) {
    // Any other media type yields null, so nothing is posted and no error is recorded.
    val loadState = if (media.mediaType == MessageEntity.MediaType.Image.type) {
        // The filter followed by first() suspends until the upload reaches Loaded or Error,
        // skipping any intermediate states.
        awsS3Repository.putRoomMessageImage(
            Uri.parse(media.uri),
            roomInfo.userSelf.userId.toString(),
            { progress -> scope.launch { ImageUploadProgressUpdate(this@onSelectWhatsUpUser, uid, progress)(this) } }
        )
            .toLoadState()
            .filter { it is LoadState.Loaded || it is LoadState.Error }
            .first()
    } else if (media.mediaType == MessageEntity.MediaType.Video.type) {
        awsS3Repository.putRoomMessageVideo(
            Uri.parse(media.uri),
            roomInfo.userSelf.userId.toString(),
            { progress -> scope.launch { VideoUploadProgressUpdate(this@onSelectWhatsUpUser, uid, progress)(this) } }
        )
            .toLoadState()
            .filter { it is LoadState.Loaded || it is LoadState.Error }
            .first()
    } else null

    when (loadState) {
        is LoadState.Loaded -> {
            messageRepository.postWhatsUp(
                roomInfo.roomId,
                parentId,
                rooms,
                uid,
                loadState.value
            )
        }
        is LoadState.Error -> messageRepository.onErrorUploading(uid)
        else -> Unit // discard
    }
}
