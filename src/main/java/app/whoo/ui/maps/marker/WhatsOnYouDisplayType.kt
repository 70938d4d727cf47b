/*
 * How much of a user's popup a marker shows, from hidden to full.
 */
package app.whoo.ui.maps.marker

enum class WhatsOnYouDisplayType {
    HIDE,
    PREVIEW,
    FULL
}
