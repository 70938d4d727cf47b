/*
 * Modes the launcher can be in. The stats viewer sets Other when it is shown.
 */
package app.whoo.ui

enum class LauncherMode {
    Map, Chat, MyPage, Other
}
