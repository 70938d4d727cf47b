package app.whoo.repository

import app.whoo.api.MessageApi
import app.whoo.api.response.Messages
import app.whoo.api.response.PostMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class MessageRepositoryImpl @Inject constructor(private val messageApi: MessageApi) :
    MessageRepository {

    /**
     * Cold flow: each collection calls the API again and emits exactly one Result; exceptions
     * become a failure value instead of ending the flow.
     */
    override fun getMessages(roomId: Long, page: Int): Flow<Result<Messages>> {
        return flow {
            try {
                val messages = messageApi.list(roomId, page)
                emit(Result.success(messages))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Posts one form field per map entry; an empty map still posts with no parts.
     */
    override fun postMessage(
        roomId: Long,
        value: java.util.HashMap<String, String>
    ): Flow<Result<PostMessage>> {
        return flow {
            try {
                // Each entry becomes a form field named "message[<key>]"
                val multipartData = value.map { item ->
                    MultipartBody.Part.createFormData(
                        "message[${item.key}]",
                        null,
                        item.value.toRequestBody()
                    )
                }
                // Entries are sent in the map's iteration order, which HashMap does not fix.
                val result = messageApi.post(roomId, multipartData)
                emit(Result.success(result))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }
    }
}
