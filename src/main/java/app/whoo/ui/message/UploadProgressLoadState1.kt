package app.whoo.ui.message

/**
 * Stores the progress value as given under uid, with no clamping.
 */
internal suspend fun uploadProgressLoadState1(
    viewModel: MessageListViewModel,
    uid: String,
    value: Float
) {
    viewModel.messageRepository.updateUploadProgress(uid, value)
}
