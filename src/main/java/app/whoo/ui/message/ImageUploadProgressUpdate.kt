package app.whoo.ui.message

import kotlinx.coroutines.CoroutineScope

/** Stores the upload progress for the given uid in the message repository. */
internal class ImageUploadProgressUpdate(
    private val viewModel: MessageListViewModel,
    private val uid: String,
    private val progress: Float,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the repository call returns; progress is passed as given, with no
        // clamping here.
        viewModel.messageRepository.updateUploadProgress(uid, progress)
    }
}
