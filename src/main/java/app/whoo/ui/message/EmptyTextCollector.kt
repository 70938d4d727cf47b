/*
 * Maps each incoming text to whether it is null or empty, and passes empty results downstream only
 * after a 300 ms pause.
 */
package app.whoo.ui.message

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class EmptyTextCollector constructor(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Wait briefly before reporting empty text
        if (value.isNullOrEmpty()) {
            delay(300L)
        }
        downstream.emit(value.isNullOrEmpty())
    }
}
