/*
 * Display states that changeNavigationMode maps to button visibility.
 */
package app.whoo.ui.maps.navigation

enum class NavigationMode {
    Unknown,
    Focused,
    Selected,
    AllHidden,
}
