package app.whoo.ui.message

class UploadProgressUpdater2 constructor(
    private val model: MessageRoomListViewModel,
    private val uid: String,
    private val value: Float
) {
    /**
     * Same write as UploadProgressUpdater: the captured uid and value go to the repository.
     */
    suspend fun update() {
        model.messageRepository.updateUploadProgress(uid, value)
    }
}
