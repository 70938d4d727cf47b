/*
 * Identifies which BottomDialog button was tapped, passed to its listener.
 */
package app.whoo.ui.dialog

enum class ClickedButton {
    First,
    Second,
    Third,
    Last,
    Cancel
}
