package app.whoo.ui.userpage.renewal

import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import kotlinx.coroutines.flow.MutableStateFlow

fun UserPageViewModel.onFetchedRoomMessage(state: LoadState<MessageRoomListItem>) {
    // Only a loaded direct-message room changes the selection; loading, errors and other room
    // kinds leave it unchanged.
    if(state is LoadState.Loaded && state.value is MessageRoomListItem.DirectMessage) {
        // selectedRoom is exposed read-only; its backing flow is mutable
        (selectedRoom as MutableStateFlow<MessageRoomListItem?>).value = state.value
    }
}
