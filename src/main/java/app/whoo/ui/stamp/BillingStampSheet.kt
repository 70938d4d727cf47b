/*
 * Enumerates two stamp sheets, each carrying a fixed numeric sheetId.
 */
package app.whoo.ui.stamp

enum class BillingStampSheet(val sheetId: Long) {
    MONST_STAMP(1005),

    MONST_STAMP_FREE(1006),
}
