/*
 * Names the two sides a swipe can move toward.
 */
package app.whoo.ui.message.reply

enum class SwipeDirection {
    Left,
    Right,
}
