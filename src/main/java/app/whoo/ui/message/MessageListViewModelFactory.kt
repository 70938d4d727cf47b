/*
 * Builds the message list view model. It stores the navigation params on the fragment, copies them
 * into a RoomInfo, and hands that to the fragment's own view model factory.
 */
package app.whoo.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.whoo.model.RoomInfo

class MessageListViewModelFactory(
    private val fragment: MessageListFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with(fragment) {
            // Side effect: fragment.params is set here, and MessageListBackToMapClickListener
            // reads it.
            params = args.params
            // modelClass is ignored; because of erasure, the unchecked cast to T can only fail
            // where the caller uses the result.
            return viewModelFactory.create(
                RoomInfo(
                    roomId = params.roomId,
                    roomUid = params.roomUid,
                    userSelf = params.userSelf,
                    members = params.members,
                    lastMessageId = params.lastMessageId,
                    userLastReads = params.userLastReads,
                    roomName = params.displayName,
                    roomIcon = params.icon,
                    isGroupChat = params.isGroupChat
                )
            ) as T
        }
    }
}
