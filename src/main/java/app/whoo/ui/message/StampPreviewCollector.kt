/*
 * Drives the stamp preview overlay from preview states: Dismiss hides it, Show reveals it and
 * loads the chosen stamp's image, and Send hides it before asking the fragment to send the stamp.
 */
package app.whoo.ui.message

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

class StampPreviewCollector(private val fragment: MessageListFragment) :
    FlowCollector<MessageListViewModel.StampPreviewState> {
    override suspend fun emit(value: MessageListViewModel.StampPreviewState) {
        when (value) {
            is MessageListViewModel.StampPreviewState.Dismiss -> {
                fragment.binding.apply {
                    previewStampArea.isVisible = false
                    previewStamp.isVisible = false
                }
            }
            is MessageListViewModel.StampPreviewState.Show -> {
                fragment.binding.apply {
                    previewStampArea.isVisible = true
                    previewStamp.isVisible = true
                }
                // The image is looked up in the current stamp UI state. If stamps are not yet
                // Fetched, or the sheet id, stamp id or image URL is not found, the overlay is
                // shown without loading a new image.
                val uiState = fragment.viewModel.stampUiState.value
                if (uiState is MessageListViewModel.StampUiState.Fetched) {
                    uiState.stampSheets
                        .find { it.id == value.sheetId }
                        ?.stamps
                        ?.find { it.id == value.stampId }
                        ?.imageUrl
                        ?.let { glideUrl ->
                            Glide.with(fragment.binding.previewStamp)
                                .load(glideUrl)
                                .into(fragment.binding.previewStamp)
                        }
                }
            }
            is MessageListViewModel.StampPreviewState.Send -> {
                // Hidden first, the same as Dismiss, then the fragment sends using the sheet id,
                // stamp id and hash carried by the state.
                fragment.binding.apply {
                    previewStampArea.isVisible = false
                    previewStamp.isVisible = false
                }
                fragment.apply {
                    sendStamp(value.sheetId, value.stampId, value.stampHash)
                }
            }
        }
    }
}
