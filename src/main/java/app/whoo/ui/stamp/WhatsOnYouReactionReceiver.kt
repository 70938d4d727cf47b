/*
 * Plays the receive animation for each non-empty reaction list that is emitted; empty lists are
 * ignored.
 */
package app.whoo.ui.stamp

import app.whoo.api.response.WhatsOnYouReaction
import kotlinx.coroutines.flow.FlowCollector

internal class WhatsOnYouReactionReceiver(
    private val stampFragment: StampFragment
) : FlowCollector<List<WhatsOnYouReaction>> {
    override suspend fun emit(value: List<WhatsOnYouReaction>) {
        if (value.isNotEmpty()) {
            // The whole list goes to a single animation call.
            stampFragment.startWhatsOnYouReceiveReactionAnimation(stampFragment.binding, value)
        }
    }
}
