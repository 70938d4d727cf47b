/*
 * Models the kinds of rows a debug menu can show: plain values, navigation targets, section
 * headings, API triggers and preference entries, each with its text and any callback it needs.
 */
package app.whoo.model

import androidx.navigation.NavDirections

/**
 * Because the class is sealed, a when over its subclasses can be exhaustive without an else
 * branch.
 */
sealed class DebugMenuItem {
    /**
     * 显示用
     */
    data class Text(val title: String, val value: String) : DebugMenuItem()

    /**
     * 跳转页面用
     */
    data class Nav(val title: String, val directions: () -> NavDirections) : DebugMenuItem()

    /**
     * A section heading with a name
     */
    data class Section(val text: String) : DebugMenuItem()

    /**
     * API用
     */
    data class Api(val title: String, val callback: () -> Unit) : DebugMenuItem()

    /**
     * SharedPreference用
     */
    data class SP(val title: String, val spValue: String, val callback: (String) -> Unit) : DebugMenuItem()

}
