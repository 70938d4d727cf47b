/*
 * Emits one loading flag per room state: true for Loading, false for Fetched or Error; repeated
 * values are not deduplicated.
 */
package app.whoo.ui.message

import app.whoo.repository.MessageRoomRepository

import kotlinx.coroutines.flow.FlowCollector

class MappedStateCollector constructor(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MessageRoomRepository.MessageRoomState> {
    override suspend fun emit(value: MessageRoomRepository.MessageRoomState) {
        // There is no else branch, so any new state type must be mapped here.
        val loading = when (value) {
            is MessageRoomRepository.MessageRoomState.Loading -> true
            is MessageRoomRepository.MessageRoomState.Fetched -> false
            is MessageRoomRepository.MessageRoomState.Error -> false
        }
        collector.emit(loading)
    }
}
