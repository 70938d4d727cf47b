/*
 * Lists the three display states a bottom sheet can take.
 */
package app.whoo.ui.stamp

enum class BottomSheetExpandedStatus {
    HIDDEN,
    EXPANDED,
    HALF_EXPANDED,
}
