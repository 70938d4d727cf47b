package app.whoo.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs an action at once and then at a fixed interval on the given scope. A new repeat replaces
 * the running one, so a recycled view holder never ticks for its previous item.
 */
class Repeater(private val coroutineScope: CoroutineScope) {

    private var job: Job? = null

    fun repeat(intervalMillis: Long, action: () -> Unit) {
        job?.cancel()
        job = coroutineScope.launch {
            while (isActive) {
                action()
                delay(intervalMillis)
            }
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
