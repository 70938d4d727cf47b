/*
 * Collects a Boolean flow only while the owner is at least STARTED and restarts collection each
 * time it returns there; collect suspends until the lifecycle is destroyed.
 */
package app.whoo.ui.stamp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.api.response.StampSheetsResponse
import app.whoo.api.response.UserDetail
import kotlinx.coroutines.flow.Flow

/**
 * [Flow<Boolean>] を購読し、スタンプ一覧を表示する。
 *
 * lifecycleOwner: ライフサイクルオーナー
 * flow: フロー
 * fragment: フラグメント
 */
internal class StampSheetsCollection(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<Boolean>,
    private val fragment: StampFragment,
) {
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value ->
                if (value) {
                    // A true value needs stampSheetList to already hold a StampSheetsResponse, or
                    // the cast fails. A missing user detail gives a total of 0, and false values
                    // do nothing.
                    val cards = (fragment.viewModel.stampSheetList.value as StampSheetsResponse).stampSheets
                    val totalCount = (fragment.viewModel.savedUserDetail.value as UserDetail?)?.totalCount ?: 0
                    fragment.setUpStampBottomSheet(cards, totalCount)
                }
            }
        }
    }
}
