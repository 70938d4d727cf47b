package app.whoo.ui.message

import app.whoo.model.LoadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Filters load states down to loaded and error updates only. */
class FilteredLoadStateFlowAlt(
    private val source: Flow<LoadState<String>>,
) : Flow<LoadState<String>> {

    override suspend fun collect(collector: FlowCollector<LoadState<String>>) {
        // Every collect call delegates to source.collect, so the source is collected again for
        // each new collector.
        source.collect(FilteredLoadStateCollectorAlt(collector))
    }
}
