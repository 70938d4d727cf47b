/*
 * Lists app icons by string key; byType returns null, not a default, for an unknown key.
 */
package app.whoo.ui.setting.app_icon

enum class IconType(val type: String) {
    Default("default"),

    Buzz("buzz"),

    Stone("stone"),

    Crystal("crystal"),

    SkySweets("sky_sweets_icon");

    companion object {
        fun byType(type: String) = values().firstOrNull { it.type == type }
    }
}
