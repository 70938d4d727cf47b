package app.whoo.ui.message

class VideoUploadProgressUpdater constructor(
    private val model: MessageRoomListViewModel,
    private val uid: String,
    private val value: Float
) {
    /**
     * Same write as ImageUploadProgressUpdater: the captured uid and value go to the repository.
     */
    suspend fun update() {
        model.messageRepository.updateUploadProgress(uid, value)
    }
}
