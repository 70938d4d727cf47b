/*
 * Models the rows of the debug menu list, with each subclass pairing its displayed text with the
 * value or callback that row needs.
 */
package app.whoo.debugMenu

import android.graphics.Color

sealed class DebugMenuItem {
    data class Section(val text: String) : DebugMenuItem()
    data class Text(val title: String, val value: String) : DebugMenuItem()
    data class Nav(val title: String, val color: Int = Color.WHITE, val onClick: () -> Unit) : DebugMenuItem()
    data class Toggle(val title: String, val spValue: Boolean, val callback: (toggleValue: Boolean) -> Unit):
        DebugMenuItem()
}
