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

/**
 * Applies one-shot view model events to the fragment's views, adapters, dialogs and camera
 * launcher.
 */
class EventCollector(
    private val fragment: MessageListFragment,
    private val topAnchorAdapter: TopAnchorAdapter,
    private val cameraAdapter: StampCameraPagerAdapter,
) : FlowCollector<MessageListViewModel.Event> {
    override suspend fun emit(value: MessageListViewModel.Event) {
        when (value) {
            is MessageListViewModel.Event.AnimateItemAtPosition -> {
                // Launched separately so the delays below do not hold up later events, and bound
                // to the view lifecycle so it is cancelled with the view.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // While the list is not fully opaque, every touch on it is intercepted and
                    // dropped, and the disappear call is made with decrement set.
                    if (fragment.binding.selectedImages.alpha < 1F) {
                        fragment.binding.apply {
                            selectedImages.addOnItemTouchListener(object :
                                RecyclerView.OnItemTouchListener {
                                override fun onInterceptTouchEvent(
                                    rv: RecyclerView,
                                    e: MotionEvent
                                ): Boolean = true

                                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                            })
                        }
                        fragment.binding.selectedImages.disappearBelowChild(
                            viewId = R.id.mediaStamp,
                            position = value.pos,
                            decrement = true
                        )
                    } else {
                        fragment.binding.selectedImages.disappearBelowChild(
                            viewId = R.id.mediaStamp,
                            position = value.pos
                        )
                    }
                    fragment.binding.whatsUpSentAnimation.playAnimation()
                    // Gives the sent animation 1000 ms before the selected images are cleared
                    // away.
                    delay(1000L)

                    fragment.binding.apply {
                        selectedImages.disappearLeft()
                        sentImage.alpha = 1F
                        whatsUpMask.playAnimation()
                        selectedImages.removeAllViews()
                        selectedImages.alpha = 0F
                        messageList.alpha = 1F
                        // The view model is cleared only after a further 100 ms, once the views
                        // have been reset.
                        delay(100L)
                        fragment.viewModel.clear()
                        typingControls.alpha = 1F
                        whatUpNow.isSelected = false
                    }
                }
            }
            is MessageListViewModel.Event.Init -> {
                // The enter animation plays only on first launch, but location is requested on
                // every Init.
                if (value.isFirstLaunch) {
                    fragment.binding.enterAnim.playAnimation()
                }
                fragment.viewModel.getLocation(fragment.requireContext())
            }
            Event.ScrollToTop ->
                fragment.binding.messageList.scrollToPosition(0)
            is Event.ScrollToPosition -> {
                // Message positions are offset by the top anchor items, so pos 3 with 1 anchor
                // item scrolls to adapter position 4. The cast fails unless the list uses a
                // LinearLayoutManager.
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
                val whatUp = fragment.viewModel.getWhatsUp(
                    fragment.params.roomId
                )
                cameraAdapter.apply {
                    setWhatsUp(whatUp)
                    // Rebinds every camera page so they pick up the new value.
                    notifyDataSetChanged()
                }
            }
            is Event.OpenWhatsUpCamera -> {
                // The camera result is handled by the fragment's cameraLauncher.
                CameraActivity.createIntent(fragment.requireContext(), CameraActivity.From.WhatsUp(value.parentId))
                    .let(fragment.cameraLauncher::launch)
            }
            is Event.OpenWhatsUpReplyContent -> {
                fragment.playWhatupSound(fragment.requireContext())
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
                // The sheet selection is deferred by 100 ms on the pager's handler instead of
                // running inside this collector.
                fragment.binding.stampPager.postDelayed(
                    MessageListSelectStampSheetRunnable(fragment, value), 100L
                )
            }
        }
    }
}
