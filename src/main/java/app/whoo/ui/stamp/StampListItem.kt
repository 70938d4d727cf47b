/*
 * Item kinds for a stamp list: a WhatsUp entry, or a stamp with its sheet id and an optional
 * recommended ad.
 */
package app.whoo.ui.stamp

import app.whoo.api.response.RecommendStampSheets
import app.whoo.api.response.Stamp
import app.whoo.model.WhatsUp
import java.util.Date

sealed class StampListItem {
    data class WhatsUpItem(private val lastWhatsUpDate: Date?) : StampListItem() {
        /**
         * Recomputed through WhatsUp on every read and not stored, so data-class equality compares
         * only the date.
         */
        val remainingTimeSeconds: Long?
            get() = WhatsUp(lastWhatsUpDate).getRemainingTimeSeconds()
    }

    data class StampItem(
        val sheetId: Long,
        val stamp: Stamp?,
        val recommendAd: RecommendStampSheets?
    ) : StampListItem()
}
