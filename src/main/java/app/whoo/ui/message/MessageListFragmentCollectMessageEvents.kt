/*
 * Collects message events only while lifecycleOwner is STARTED, passing each to a collector bound
 * to this fragment; the call suspends until the owner is destroyed.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.api.response.MessageEvent
import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.collectMessageEvents(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<MessageEvent>
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(MessageListFragmentMessageEventCollector(this@collectMessageEvents))
    }
}
