/*
 * Fills the local message store for one room from the server so the list can page over stored
 * MessageEntity rows. Each load fetches the page number kept in the page field and inserts the
 * messages through the repository. It then moves page to the response's nextPage, so that field
 * carries state between calls.
 */
package app.whoo.ui.message

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.whoo.api.response.Messages
import app.whoo.database.entity.MessageEntity
import app.whoo.exception.EmptyItemException
import app.whoo.repository.MessageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class MessageListRemoteMediator(
        private val coroutineScope: CoroutineScope,
        private val repository: MessageRepository,
        private val roomId: Long
) : RemoteMediator<Int, MessageEntity>() {
    private var page: Int = 1

    override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, MessageEntity>
    ): MediatorResult {
        when (loadType) {
            // Prepend requests end immediately without a fetch, so loading only moves forward from
            // page 1.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // A refresh restarts at page 1, while an append keeps the page left by the previous
            // call.
            LoadType.REFRESH -> page = 1
            LoadType.APPEND -> {
            }
        }
        return withContext(coroutineScope.coroutineContext.plus(Dispatchers.IO)) {
            try {
                val messages: Messages = repository.getMessages(roomId, page)
                when (loadType) {
                    LoadType.REFRESH -> repository.insertMessages(messages.messages, false)
                    else -> repository.insertMessages(messages.messages, false)
                }
                // An empty first page is reported through the catch below as an Error carrying
                // EmptyItemException, not as a success.
                if (page == 1 && messages.messages.isEmpty()) {
                    throw EmptyItemException
                }
                val nextPage: Int? = messages.nextPage
                // For example, a refresh that gets nextPage = 2 sets page to 2, so the next append
                // fetches page 2. With no nextPage the page stays unchanged and paging stops.
                if (nextPage != null) {
                    page = nextPage
                    MediatorResult.Success(endOfPaginationReached = (messages.messages.isEmpty()))
                } else {
                    MediatorResult.Success(endOfPaginationReached = true)
                }
            } catch (e: Throwable) {
                MediatorResult.Error(e)
            }
        }
    }
}
