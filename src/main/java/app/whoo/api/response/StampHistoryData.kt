/*
 * Holds a sheet id plus an optional stamp and recommendation, both null by default.
 */
package app.whoo.api.response

data class StampHistoryData (
    val sheetId: Long,
    val stamp: Stamp? = null,
    val recommendAd: RecommendStampSheets? = null
)
