package app.whoo.ui.message

import app.whoo.model.LoadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Filters load states down to loaded and error updates only. */
class FilteredLoadStateFlow(
    private val source: Flow<LoadState<String>>,
) : Flow<LoadState<String>> {

    override suspend fun collect(collector: FlowCollector<LoadState<String>>) {
        // Each collect wraps the caller's collector, so the source is collected afresh and
        // filtered per collector.
        source.collect(FilteredLoadStateCollector(collector))
    }
}
