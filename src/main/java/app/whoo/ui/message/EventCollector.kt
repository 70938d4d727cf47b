/*
 * Turns each message-list event into a UI action on the fragment: item animation, scrolling,
 * keyboard focus, the What's Up dialog and sound, camera launch, media previews and stamp sheet
 * selection. emit dispatches on the event type and acts on the fragment right away. The two
 * exceptions are item animation, which is launched in the view lifecycle scope, and stamp sheet
 * selection, which is posted to the stamp pager 100 ms later. So emit returns before those two
 * finish.
 */
package app.whoo.ui.message

import android.view.MotionEvent
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.extensions.showKeyboard
import app.whoo.ui.common.animation.EaseOutScroller
import app.whoo.ui.message.MessageListViewModel.Event
import app.whoo.ui.stamp.StampCameraPagerAdapter
import app.whoo.ui.stamp.WhatsUpViewDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EventCollector(
    private val fragment: MessageListFragment,
    private val topAnchorAdapter: TopAnchorAdapter,
    private val cameraAdapter: StampCameraPagerAdapter,
) : FlowCollector<MessageListViewModel.Event> {
    override suspend fun emit(value: MessageListViewModel.Event) {
        when (value) {
            is MessageListViewModel.Event.AnimateItemAtPosition -> {
                // Launched as its own coroutine so the animation does not hold up collection of
                // later events, and it is cancelled when the fragment's view lifecycle ends.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    MessageListAnimateItemCoroutine(fragment, value).execute()
                }
            }
            is MessageListViewModel.Event.Init -> {
                // The entrance animation plays only on first launch, but location is requested on
                // every Init.
                if (value.isFirstLaunch) {
                    fragment.binding.enterAnim.playAnimation()
                }
                fragment.viewModel.getLocation(fragment.requireContext())
            }
            Event.ScrollToTop ->
                fragment.binding.messageList.scrollToPosition(0)
            is Event.ScrollToPosition -> {
                // The target is offset by the top anchor adapter's item count, since those items
                // come before the messages in the list; for example, pos 3 with one anchor item
                // scrolls to adapter position 4.
                EaseOutScroller(fragment.requireContext(), 100)
                    .also { scroller ->
                        scroller.targetPosition = value.pos + topAnchorAdapter.itemCount
                        (fragment.binding.messageList.layoutManager as LinearLayoutManager)
                            .startSmoothScroll(scroller)
                    }
            }
            Event.TypeMessage -> {
                fragment.binding.editText.apply {
                    requestFocus()
                    showKeyboard()
                }
            }
            is Event.WhatsUp -> {
                WhatsUpViewDialogFragment.show(fragment.childFragmentManager)
                fragment.playWhatupSound(fragment.requireContext(), 2000)
                // The What's Up data for the fragment's room is fetched after the dialog and sound
                // start, then the whole camera adapter is refreshed with it.
                val whatUp = fragment.viewModel.getWhatsUp(
                    fragment.params.roomId
                )
                cameraAdapter.apply {
                    setWhatsUp(whatUp)
                    notifyDataSetChanged()
                }
            }
            is Event.OpenWhatsUpCamera -> {
                // Launched through the fragment's cameraLauncher, with the parent id carried in
                // the From.WhatsUp origin.
                CameraActivity.createIntent(fragment.requireContext(), CameraActivity.From.WhatsUp(value.parentId))
                    .let(fragment.cameraLauncher::launch)
            }
            is Event.OpenWhatsUpReplyContent -> {
                fragment.playWhatupSound(fragment.requireContext())
                // Both paths pass the same WhatsUpReply preview type with the parent id; only the
                // video or photo viewer differs.
                if (value.isVideo) {
                    PreviewMediaDialogFragment.showVideoPreview(
                        fragment.childFragmentManager,
                        value.url.toUri(),
                        PreviewMediaDialogFragment.PreviewType.WhatsUpReply(value.parentId)
                    )
                } else {
                    PreviewMediaDialogFragment.showPhotoPreview(
                        fragment.childFragmentManager,
                        value.url.toUri(),
                        PreviewMediaDialogFragment.PreviewType.WhatsUpReply(value.parentId)
                    )
                }
            }
            is Event.SelectStampSheet -> {
                // Selection runs as a runnable posted to the stamp pager with a 100 ms delay, not
                // inside emit.
                fragment.binding.stampPager.postDelayed(
                    MessageListSelectStampSheetRunnable(fragment, value), 100L
                )
            }
        }
    }
}
