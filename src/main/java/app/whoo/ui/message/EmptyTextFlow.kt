/*
 * Turns a flow of nullable text into a flow of empty flags by collecting upstream through
 * EmptyTextCollector.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyTextFlow(
    private val upstream: Flow<String?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(EmptyTextCollector(collector))
    }
}
