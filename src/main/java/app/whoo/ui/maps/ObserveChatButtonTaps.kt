/*
 * Sends each chat-button tap event to a ChatButtonTappedCollector for this fragment.
 */
package app.whoo.ui.maps

internal suspend fun MapsFragment.observeChatButtonTaps() {
  mainActivityViewModel
    .eventChatButtonTapped
    .collect(ChatButtonTappedCollector(this))
}
