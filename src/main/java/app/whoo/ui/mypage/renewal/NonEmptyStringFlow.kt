/*
 * Wraps a string flow so each collector receives only its non-empty values, through
 * NonEmptyStringCollector.
 */
package app.whoo.ui.mypage.renewal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyStringFlow(
    private val flow: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(NonEmptyStringCollector(collector))
    }
}
