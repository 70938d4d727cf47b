/*
 * Renders each UiState onto the message list fragment's binding in a fixed order. First comes the
 * reply header, then the partner's status line by user state, then the back-to-map click targets,
 * and last a refresh flag posted as a fragment result. Each emit rewrites visibility, text and
 * listeners for the state it gets, so the views follow the latest value. Listeners are cleared in
 * states that show no location and set after the when block for those that do.
 */
package app.whoo.ui.message

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.whoo.R
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.ui.message.MessageListViewModel.UiState
import app.whoo.ui.message.reply.ReplyMessages
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val fragment: MessageListFragment,
    private val view: View
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        with(fragment.binding) {
            // A non-null replying message shows and binds the reply header, and a null one hides
            // it.
            value.replyingMessage?.let { replyingMessage ->
                fragment.binding.layoutMessageReplyHeader.run {
                    root.isVisible = true

                    imageClose.setOnSafeClickListenerWithHaptic(
                        MessageListClearReplyingClickListener(fragment)
                    )

                    // The replying message must be Replyable here, because the as-cast throws a
                    // ClassCastException for any other type.
                    with(ReplyMessages) { bind(replyingMessage as ReplyMessages.Replyable) }

                    // The listener gets this emitted UiState, so it works from the state of this
                    // render until a later emit installs a new listener.
                    root.setOnSafeClickListenerWithHaptic(MessageListScrollToReplyClickListener(fragment, value))
                }
            } ?: run { fragment.binding.layoutMessageReplyHeader.root.isVisible = false }

            // Every branch except Init sets the visibility of userStatus, userStatusColorful and
            // stayTime. Init hides only stayTime and leaves the other two as they were.
            when (value.userState) {
                is UiState.UserState.Init -> {
                    stayTime.isVisible = false

                    // Clearing all three listeners removes any back-to-map handler left over from
                    // an earlier state that showed a location.
                    userStatusColorful.setOnClickListener(null)
                    userStatus.setOnClickListener(null)
                    inputUserIcon.setOnClickListener(null)
                }

                is UiState.UserState.LocationUnknown -> {
                    userStatus.isVisible = true
                    userStatusColorful.isVisible = false
                    stayTime.isVisible = false

                    userStatus.text =
                        view.context.getString(
                            R.string.room_message_location_unknown,
                            fragment.params.displayName
                        )

                    userStatusColorful.setOnClickListener(null)
                    userStatus.setOnClickListener(null)
                    inputUserIcon.setOnClickListener(null)
                }

                is UiState.UserState.MessageInputting -> {
                    userStatus.isVisible = true
                    userStatusColorful.isVisible = false
                    stayTime.isVisible = false

                    userStatus.text = root.context.getString(R.string.message_input)

                    userStatusColorful.setOnClickListener(null)
                    userStatus.setOnClickListener(null)
                    inputUserIcon.setOnClickListener(null)
                }

                is UiState.UserState.Moving -> {
                    userStatus.isVisible = true
                    userStatusColorful.isVisible = false
                    stayTime.isVisible = false

                    // Listeners are not cleared in this branch, because the block after the when
                    // sets back-to-map on all three views.
                    userStatus.setText(R.string.room_message_location_moving)
                }

                is UiState.UserState.Offline -> {
                    userStatus.isVisible = true
                    userStatusColorful.isVisible = false
                    // stayTime shows only when the hours are known. Its text is still formatted
                    // when the hours are null, but the view stays hidden.
                    stayTime.isVisible = value.userState.stayTimeHours != null

                    userStatus.text = value.userState.address
                    stayTime.text = view.context.getString(
                        R.string.room_message_location_stay_time,
                        value.userState.stayTimeHours
                    )
                }

                is UiState.UserState.OnLine -> {
                    userStatus.isVisible = false
                    userStatusColorful.isVisible = true
                    stayTime.isVisible = value.userState.stayTimeHours != null

                    // setColorfulText is reached through the fragment, so the fragment has to be
                    // the receiver for this call.
                    with(fragment) { userStatusColorful.setColorfulText(value.userState.address) }
                    stayTime.text = view.context.getString(
                        R.string.room_message_location_stay_time,
                        value.userState.stayTimeHours
                    )
                }
            }.let {
                // Only states that show a location lead back to the map
                if (value.userState is UiState.UserState.Moving ||
                    value.userState is UiState.UserState.Offline ||
                    value.userState is UiState.UserState.OnLine
                ) {
                    // One listener instance is shared by the three views, so a tap on any of them
                    // has the same effect.
                    MessageListBackToMapClickListener(fragment).let { backToMapListener ->
                        userStatusColorful.setOnSafeClickListener(backToMapListener)
                        userStatus.setOnSafeClickListener(backToMapListener)
                        inputUserIcon.setOnSafeClickListener(backToMapListener)
                    }
                }
            }

            // The refresh flag is posted under the caller's request key on every emit, not only
            // when it changes. Without a key, nothing is sent.
            fragment.params.requestKey?.let { requestKey ->
                fragment.setFragmentResult(
                    requestKey = requestKey,
                    result = bundleOf("RESULT_KEY_NEEDS_REFRESH" to value.shouldRefreshRoomList)
                )
            }
        }
    }
}
