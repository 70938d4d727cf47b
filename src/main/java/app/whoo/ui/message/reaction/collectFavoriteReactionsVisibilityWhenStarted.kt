/*
 * Drives the reaction view's visibility from a Boolean flow, but only while the owner is at least
 * STARTED.
 */
package app.whoo.ui.message.reaction

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectFavoriteReactionsVisibilityWhenStarted(flow: Flow<Boolean>, fragment: EditReactionDialogFragment) {
    // Collection is cancelled when the owner drops below STARTED and restarts when it returns, and
    // this call returns only once the owner is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            fragment.binding.reaction.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
