/*
 * Refreshes the camera pager and the list layout each time a message room item arrives. The
 * emitted value itself is not read; the current whatsUp comes from the view model.
 */
package app.whoo.ui.stamp

import app.whoo.model.MessageRoomListItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * メッセージルームの更新を受けて whatsUp の表示を更新する。
 *
 * fragment: フラグメント
 * cameraAdapter: カメラ視線ビューのアダプタ
 */
internal class StampMessageListCollector(
    private val fragment: StampFragment,
    private val cameraAdapter: StampCameraPagerAdapter
) : FlowCollector<MessageRoomListItem> {
    override suspend fun emit(value: MessageRoomListItem) {
        val whatsUp = fragment.viewModel.whatsUp
        cameraAdapter.whatsUp = whatsUp
        cameraAdapter.notifyDataSetChanged()
        fragment.updateRecyclerViewLayout(whatsUp.remainingTimeSeconds)
    }
}
