/*
 * Forwards a video upload's progress value for a message uid to the repository.
 */
package app.whoo.ui.message

internal suspend fun updateVideoUploadProgress(
    viewModel: MessageListViewModel,
    uid: String,
    value: Float
) {
    viewModel.messageRepository.updateUploadProgress(uid, value)
}
