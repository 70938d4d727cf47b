/*
 * Puts a loaded direct-message room into the view model's selected room; anything else leaves it
 * unchanged.
 */
package app.whoo.ui.userpage

import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import kotlinx.coroutines.flow.MutableStateFlow

internal fun UserPageViewModel.collectRoomMessage(state: LoadState<MessageRoomListItem>) {
    if (state is LoadState.Loaded && state.value is MessageRoomListItem.DirectMessage) {
        // selectedRoom is written by casting it to a mutable flow.
        @Suppress("UNCHECKED_CAST")
        (selectedRoom as MutableStateFlow<MessageRoomListItem?>).value = state.value
    }
}
