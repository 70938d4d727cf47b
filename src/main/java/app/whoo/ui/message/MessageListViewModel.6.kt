package app.whoo.ui.message

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.database.entity.MessageEntity.MediaMessage
import app.whoo.database.entity.MessageEntity.MediaType
import app.whoo.database.entity.MessageEntity.Reaction
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.MessageReactionRepository
import app.whoo.repository.MessageRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID

class MessageListViewModel constructor(
    private val messageRepository: MessageRepository,
    private val awsS3Repository: AwsS3Repository,
    private val reactionRepository: MessageReactionRepository,
) : ViewModel() {

    private var uploadMediaJob: Job? = null

    fun deleteReaction(messageId: Long, reaction: Reaction) {
        viewModelScope.launch {
            // The local reaction row is removed only after the remote delete succeeds. On failure
            // both copies stay as they were.
            reactionRepository.deleteMessageReaction(messageId, reaction)
                .onSuccess {
                    messageRepository.deleteReactionFromDatabaseOfUser(messageId, reaction.userId)
                }
        }
    }

    fun uploadMedias(mediaList: List<SelectedMedia>) {
        uploadMediasInner(
            mediaList = mediaList.map {
                val type = when (it) {
                    is SelectedMedia.Photo -> MediaType.Image
                    is SelectedMedia.Video -> MediaType.Video
                }
                MediaMessage(
                    null,
                    uri = it.uri.toString(),
                    mediaType = type.type
                )
            }
        )
    }

    private fun uploadMediasInner(
        uid: String = UUID.randomUUID().toString(),
        mediaList: List<MediaMessage>,
    ) {
        // An empty selection returns before a placeholder is inserted or uploadMediaJob is
        // replaced.
        if (mediaList.isEmpty()) return
        uploadMediaJob = viewModelScope.launch {
            // The placeholder is stored under uid before any upload, so onErrorUploading and
            // postMessage can refer to the same row.
            insertUploadingMedia(uid, mediaList, false, null)
            scrollToTop()
            val mediaListFiltered = mutableListOf<MediaMessage>()
            // Uploads run one after another; the first failure marks the whole message as failed
            for (media in mediaList) {
                // filter plus first() suspends until this upload ends as Loaded or Error, so the
                // next upload only starts after this one.
                val item = when (media.mediaType) {
                    MediaType.Image.type -> {
                        awsS3Repository.putRoomMessageImage(
                            fileUri = media.uri.toUri(),
                            userId = roomInfo.userSelf.userId.toString(),
                            progressCallback = { percentage ->
                                launch {
                                    // Overall progress spreads the items evenly. For example, with
                                    // 3 items and the second at 50%, the result is (1*100 + 50) /
                                    // 3 = 50.
                                    imageUploadProgress(
                                        viewModel = this@MessageListViewModel,
                                        uid = uid,
                                        percentage = ((mediaList.indexOf(media) * 100) + (percentage)) / mediaList.size
                                    )
                                }
                            }
                        )
                            .toLoadState()
                            .filter { statusLoading ->
                                statusLoading is LoadState.Loaded || statusLoading is LoadState.Error
                            }
                            .first()
                    }

                    MediaType.Video.type -> {
                        awsS3Repository.putRoomMessageVideo(
                            fileUri = media.uri.toUri(),
                            userId = roomInfo.members.first().userId.toString(),
                            progressCallback = { percentage ->
                                launch {
                                    videoUploadProgress(
                                        viewModel = this@MessageListViewModel,
                                        uid = uid,
                                        percentage = ((mediaList.indexOf(media) * 100) + (percentage)) / mediaList.size
                                    )
                                }
                            }
                        )
                            .toLoadState()
                            .filter { statusLoading ->
                                statusLoading is LoadState.Loaded || statusLoading is LoadState.Error
                            }
                            .first()
                    }

                    else -> null
                }
                // A media type that is neither image nor video gives null here. It is left out of
                // the post without failing the message.
                if (item is LoadState.Loaded) {
                    mediaListFiltered.add(item.value)
                } else if (item is LoadState.Error) {
                    messageRepository.onErrorUploading(uid)
                    return@launch
                }
            }

            // This is reached only when no upload failed. It posts the uploaded results in the
            // order they were picked.
            messageRepository.postMessage(roomInfo.roomId, uid, mediaListFiltered)
        }
    }

    fun onSelectWhatsUpUser(
        uid: String = UUID.randomUUID().toString(),
        rooms: List<Long>,
        media: MediaMessage,
        parentId: Long
    ) {
        viewModelScope.launch {
            insertUploadingMedia(uid, listOf(media), true, parentId = parentId)
            scrollToTop()
            // uploadMediaJob is assigned only after the placeholder is inserted and the list is
            // scrolled.
            uploadMediaJob = launch {
                sendWhatsUpMedia(media, this@MessageListViewModel, parentId, rooms, uid)
            }
        }
    }

    fun cancelMessage(id: Long) {
        viewModelScope.launch {
            messageRepository.undoMessage(id)
        }
    }
}
