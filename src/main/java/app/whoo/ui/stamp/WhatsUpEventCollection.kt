/*
 * Handles view-model WhatsUp events while the owner is at least STARTED. Each event plays a sound,
 * shows the WhatsUp dialog in the child fragment manager, then pushes the current whatsUp into the
 * camera adapter and resizes the list by its remaining seconds. collect suspends until the
 * lifecycle is destroyed.
 */
package app.whoo.ui.stamp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * [Flow<WhatsUpEvent>] を購読し、状態に応じて処理を行う。
 *
 * lifecycleOwner: ライフサイクルオーナー
 * flow: フロー
 * fragment: フラグメント
 * cameraAdapter: カメラ視線ビューのアダプタ
 */
internal class WhatsUpEventCollection(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<StampViewModel.WhatsUpEvent>,
    private val fragment: StampFragment,
    private val cameraAdapter: StampCameraPagerAdapter,
) {
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event ->
                when (event) {
                    StampViewModel.WhatsUpEvent.WhatsUp -> {
                        fragment.playWhatupSound(fragment.requireContext())
                        WhatsUpViewDialogFragment.show(fragment.childFragmentManager)
                        val whatsUp = fragment.viewModel.whatsUp
                        cameraAdapter.whatsUp = whatsUp
                        // notifyDataSetChanged rebinds every page, so all of them show the new
                        // whatsUp.
                        cameraAdapter.notifyDataSetChanged()
                        fragment.updateRecyclerViewLayout(whatsUp.remainingTimeSeconds)
                    }
                }
            }
        }
    }
}
