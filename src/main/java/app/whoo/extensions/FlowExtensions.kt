/*
 * Collects a flow of nullable values in a lifecycle owner's scope and passes each value, null
 * included, to a callback.
 */
package app.whoo.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

inline fun <T> Flow<T?>.collect(lifecycleOwner: LifecycleOwner, crossinline block: (value: T?) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection stops when the owner drops below STARTED and starts over from scratch each
        // time it returns to STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect {
                block(it)
            }
        }
    }
}
