package app.whoo.ui.message

import kotlinx.coroutines.CoroutineScope

/** Stores the upload progress for the given uid in the message repository. */
internal class VideoUploadProgressUpdate(
    private val viewModel: MessageListViewModel,
    private val uid: String,
    private val progress: Float,
) {

    suspend operator fun invoke(flowScope: CoroutineScope) {
        // The repository call runs in the caller's coroutine; progress is forwarded unchanged,
        // without clamping.
        viewModel.messageRepository.updateUploadProgress(uid, progress)
    }
}
