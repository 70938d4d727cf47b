package app.whoo.repository

import app.whoo.api.response.Messages
import app.whoo.api.response.PostMessage
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

interface MessageRepository {

    /**
     * One page of a room's messages is fetched per call.
     */
    fun getMessages(roomId: Long, page: Int): Flow<Result<Messages>>

    fun postMessage(roomId: Long, value: HashMap<String, String>): Flow<Result<PostMessage>>
}
