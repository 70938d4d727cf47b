/*
 * Converts each StampState into a StampUiState: Error and Loading map one to one, while Fetched
 * builds a combined item list and also keeps both source lists.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelStampUiStateMapCollector(
  private val downstream: FlowCollector<MessageListViewModel.StampUiState>,
) : FlowCollector<MessageListViewModel.StampState> {
  override suspend fun emit(value: MessageListViewModel.StampState) {
    downstream.emit(
      when (value) {
        MessageListViewModel.StampState.Error -> MessageListViewModel.StampUiState.Error
        MessageListViewModel.StampState.Loading -> MessageListViewModel.StampUiState.Loading
        is MessageListViewModel.StampState.Fetched -> {
          MessageListViewModel.StampUiState.Fetched(
            ogpItems = value.stampSheets.map {
              MessageListViewModel.StampUiState.Fetched.OgpItem(
                sheetId = it.id,
                imageUrl = it.thumbnailImageUrl,
              )
            } +
              value.recommendStampSheets.map {
                MessageListViewModel.StampUiState.Fetched.OgpItem(
                  sheetId = it.stampSheetId,
                  imageUrl = it.dotImageUrl,
                )
              },
            stampSheets = value.stampSheets,
            recommends = value.recommendStampSheets,
          )
        }
      },
    )
  }
}
