/*
 * Captures an upload uid and a progress value, and writes both to the message repository on
 * update.
 */
package app.whoo.ui.message

class ImageUploadProgressUpdater constructor(
    private val model: MessageRoomListViewModel,
    private val uid: String,
    private val value: Float
) {
    suspend fun update() {
        model.messageRepository.updateUploadProgress(uid, value)
    }
}
