/*
 * Wraps an upload state flow so that each collect runs upstream through
 * UploadMediasSecondFilterCollector, dropping every state except loaded and error.
 */
package app.whoo.ui.message

import app.whoo.model.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadMediasSecondFilter(
    private val upstream: Flow<LoadState<String>>
) : Flow<LoadState<String>> {
    override suspend fun collect(collector: FlowCollector<LoadState<String>>) {
        upstream.collect(UploadMediasSecondFilterCollector(collector))
    }
}
