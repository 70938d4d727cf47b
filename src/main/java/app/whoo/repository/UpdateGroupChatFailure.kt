/*
 * Emits the given throwable as a failed Result into a flow of room responses.
 */
package app.whoo.repository

import app.whoo.api.response.RoomResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<RoomResponse>>.emitUpdateGroupChatFailure(
    throwable: Throwable
): Unit =
    emit(Result.failure(throwable))
