/*
 * Returns true only when the trigger is false and the stamp state is Fetched.
 */
package app.whoo.ui.message

internal val messageListViewModelStampPickerVisibility: suspend (Boolean, MessageListViewModel.StampUiState) -> Boolean = { visibleTrigger, uiState ->
  !visibleTrigger && uiState is MessageListViewModel.StampUiState.Fetched
}
