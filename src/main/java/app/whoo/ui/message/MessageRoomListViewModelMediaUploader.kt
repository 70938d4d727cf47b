/*
 * Uploads a message's media files one at a time and then either posts the message or reports a
 * failed upload. invoke walks the media list in order. It sends each image or video through the
 * view model's storage repository and waits for that upload to finish before starting the next.
 * While a file uploads, its progress is turned into a percentage for the whole batch and passed to
 * the view model. Once the loop ends, one result is chosen. Any failure calls onErrorUploading for
 * uid; otherwise the collected upload results are posted to the room.
 */
package app.whoo.ui.message

import android.net.Uri
import app.whoo.database.entity.MessageEntity.MediaMessage
import app.whoo.database.entity.MessageEntity.MediaType
import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import app.whoo.model.toLoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One instance handles a single send. It holds the media to upload, the view model that gives
 * access to the repositories, the target room and the uid that ties progress and results to this
 * message.
 */
class MessageRoomListViewModelMediaUploader(
    private val mediaList: List<MediaMessage>,
    private val viewModel: MessageRoomListViewModel,
    private val room: MessageRoomListItem,
    private val uid: String
) {

    /**
     * scope is only used to launch progress updates; the uploads themselves run in the caller's
     * coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Holds the value of each Loaded result in upload order, and becomes the media list of the
        // posted message.
        val locations = mutableListOf<MediaMessage>()

        // Set by the first failed upload; it decides between reporting an error and posting.
        var error = false
        for (media in mediaList) {
            // mediaType is matched against the type values of MediaType, so only images and videos
            // are uploaded.
            val loadState = when (media.mediaType) {
                MediaType.Image.type -> {
                    // The upload flow is mapped to LoadState, and only its first Loaded or Error
                    // is taken. That makes each upload finish before the next begins, and ignores
                    // any other states.
                    viewModel.awsS3Repository.putRoomMessageImage(
                        uri = Uri.parse(media.uri),
                        userId = room.me.userId.toString()
                    ) { progress ->
                        mediaProgressImage(
                            list = mediaList,
                            media = media,
                            scope = scope,
                            model = viewModel,
                            uid = uid,
                            fileProgress = progress
                        )
                    }.toLoadState().filter { it is LoadState.Loaded || it is LoadState.Error }
                        .first()
                }

                MediaType.Video.type -> {
                    viewModel.awsS3Repository.putRoomMessageVideo(
                        uri = Uri.parse(media.uri),
                        userId = room.me.userId.toString()
                    ) { progress ->
                        mediaProgressVideo(
                            list = mediaList,
                            media = media,
                            scope = scope,
                            model = viewModel,
                            uid = uid,
                            fileProgress = progress
                        )
                    }.toLoadState().filter { it is LoadState.Loaded || it is LoadState.Error }
                        .first()
                }

                else -> {
                    // Unknown media types give null. They fall through the result check without
                    // being added, so they are left out of the posted message.
                    null
                }
            }

            when (loadState) {
                is LoadState.Loaded -> {
                    // Only successful uploads reach this list. If every entry had an unknown type,
                    // postMessage gets an empty list.
                    locations.add(loadState.value)
                }

                is LoadState.Error -> {
                    error = true
                    // Stops at the first failure, so media after it are never uploaded.
                    break
                }

                else -> {}
            }
        }

        // Exactly one of these repository calls runs per invoke, after the loop has ended.
        if (error) {
            viewModel.messageRepository.onErrorUploading(uid = uid)
        } else {
            viewModel.messageRepository.postMessage(
                roomId = room.roomId,
                uid = uid,
                medias = locations
            )
        }
    }

    // Overall progress in percent across all medias, from the progress of the current one
    private fun mediaProgressImage(
        list: List<MediaMessage>,
        media: MediaMessage,
        scope: CoroutineScope,
        model: MessageRoomListViewModel,
        uid: String,
        fileProgress: Float
    ) {
        // Each earlier file counts as 100, and the current file's progress is added before
        // dividing by the count. For example, the second of 3 files at 50 gives (1*100 + 50) / 3 =
        // 50.
        val progress = (list.indexOf(media) * 100 + fileProgress) / list.size
        // The update is launched as its own coroutine in scope, so the upload's progress callback
        // does not wait for it.
        scope.launch {
            model.loadStateImage(
                uid = uid,
                progress = progress
            )
        }
    }

    /**
     * Same weighted percentage as the image version, but reported through loadStateVideo.
     */
    private fun mediaProgressVideo(
        list: List<MediaMessage>,
        media: MediaMessage,
        scope: CoroutineScope,
        model: MessageRoomListViewModel,
        uid: String,
        fileProgress: Float
    ) {
        // With 4 files, the fourth at 20 gives (3*100 + 20) / 4 = 80.
        val progress = (list.indexOf(media) * 100 + fileProgress) / list.size
        scope.launch {
            model.loadStateVideo(
                uid = uid,
                progress = progress
            )
        }
    }
}
