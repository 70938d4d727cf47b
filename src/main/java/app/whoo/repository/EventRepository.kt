/*
 * Declares one call that streams the current event wrapped in a Result.
 */
package app.whoo.repository

import app.whoo.api.response.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlin.Result

interface EventRepository {
    fun getEvent(): Flow<Result<EventResponse>>
}
