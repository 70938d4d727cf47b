/*
 * Fetches the current event from the event API inside a cold flow, so each collection calls the
 * API again. Any exception thrown upstream is emitted as a failed Result instead of ending the
 * stream with an error.
 */
package app.whoo.repository

import app.whoo.api.EventApi
import app.whoo.api.response.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import kotlin.Result

class EventRepositoryImpl @Inject constructor(
    private val eventApi: EventApi,
) : EventRepository {

    override fun getEvent(): Flow<Result<EventResponse>> =
        flow {
            emit(Result.success(eventApi.getCurrentEvent()))
        }.catch { e -> emit(Result.failure(e)) }
}
