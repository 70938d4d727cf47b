/*
 * Turns a room-state flow into a loading flag: each collect runs the source through
 * MappedStateCollector, giving true only while Loading.
 */
package app.whoo.ui.message

import app.whoo.repository.MessageRoomRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedRoomStateFlow constructor(
    private val source: Flow<MessageRoomRepository.MessageRoomState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MappedStateCollector(collector))
    }
}
