/*
 * Passes every change of the unread-messages flag to the activity view model.
 */
package app.whoo.ui.maps

internal suspend fun MapsFragment.observeUnreadMessages() {
  viewModel.hasUnreadMessages.collect { mainActivityViewModel.onMessageReceivedStateChanged(it) }
}
