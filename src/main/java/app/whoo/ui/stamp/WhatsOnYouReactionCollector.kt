/*
 * Shows the reaction panel with a new adapter for each emitted list. Picking a reaction posts it
 * for the current WhatsOnYou, plays the send animation and hides the panel.
 */
package app.whoo.ui.stamp

import android.view.View
import app.whoo.api.response.WhatsOnYouReactionStamp
import app.whoo.extensions.postDelayed
import app.whoo.ui.whatsonyou.WhatsOnYouReactionListAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class WhatsOnYouReactionCollector(
    private val stampFragment: StampFragment
) : FlowCollector<List<WhatsOnYouReactionStamp>> {
    override suspend fun emit(value: List<WhatsOnYouReactionStamp>) {
        stampFragment.binding.whatsOnYouReactionPanel.visibility = View.VISIBLE
        stampFragment.binding.whatsOnYouReactionList.adapter = WhatsOnYouReactionListAdapter(value) {
            // With no current whatsOnYou the tap does nothing, and the panel stays visible.
            stampFragment.whatsOnYou?.let { whatsOnYou ->
                stampFragment.viewModel.postWhatsOnYouReaction(
                    whatsOnYou.id,
                    it.id
                )
                stampFragment.startWhatsOnYouSendAnimation(stampFragment.binding, it)
                stampFragment.binding.whatsOnYouReactionPanel.visibility = View.GONE
            }
        }

        // Hides the panel after 7000 ms whether or not a reaction was picked.
        stampFragment.postDelayed(7000L) {
            stampFragment.binding.whatsOnYouReactionPanel.visibility = View.GONE
        }
    }
}
