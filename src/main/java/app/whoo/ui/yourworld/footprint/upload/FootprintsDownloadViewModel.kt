/*
 * Exports the user's footprints between two stored timestamps to a file, uploads it and reports
 * the outcome through a state flow that starts at Init. uploadFootprints runs one coroutine. It
 * resolves the user and the time range, moves to Saving and builds the file. It then collects the
 * upload flow. On success it records the upload and deletes the file. On error it only deletes the
 * file.
 */
package app.whoo.ui.yourworld.footprint.upload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.footprints.upload.FootprintsUploadFileCreator
import app.whoo.footprints.upload.FootprintsUploader
import app.whoo.model.LoadState
import app.whoo.model.footprints.FootprintsUploadInfo
import app.whoo.model.footprints.FootprintsUploadType
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.footprints.FootprintsRepository
import app.whoo.repository.footprints_upload_records.FootprintsUploadRecordsRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class FootprintsDownloadViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val footprintsUploader: FootprintsUploader,
    private val footprintsUploadFileCreator: FootprintsUploadFileCreator,
    private val footprintsRepository: FootprintsRepository,
    private val footprintsUploadRecordsRepository: FootprintsUploadRecordsRepository,
) : ViewModel() {

    private val _viewState = MutableStateFlow(FootprintsUploadViewState.Init)
    val viewStateFlow: StateFlow<FootprintsUploadViewState> = _viewState.asStateFlow()

    fun uploadFootprints() {
        viewModelScope.launch {
            // A failed or empty user sync ends the run silently and leaves the state unchanged.
            val user = currentUserRepository.syncCurrentUser().getOrNull() ?: return@launch
            val startAt = footprintsRepository.fetchOldestFootprintsAt()
            val endAt = footprintsUploadRecordsRepository.fetchFirstDateTime()
            // Both bounds are required. If either is missing, nothing is fetched and Saving is
            // never shown.
            if (startAt == null || endAt == null) {
                return@launch
            }
            _viewState.emit(FootprintsUploadViewState.Saving)
            val footprints = footprintsRepository.fetchRangeFootprints(
                startAt.toLocalDateTime(),
                endAt.toLocalDateTime(),
            )
            val fileResult = footprintsUploadFileCreator.createUploadFile(footprints)
            // A file-creation failure is logged and shown as SaveError. Otherwise the state would
            // stay at Saving.
            fileResult.exceptionOrNull()?.let {
                Timber.e(it)
                _viewState.emit(FootprintsUploadViewState.SaveError)
                return@launch
            }
            // This line is reached only after a success, and a null value here still ends the run
            // with Saving left showing.
            val file = fileResult.getOrNull() ?: return@launch

            footprintsUploader.uploadFootprintsFile(file, user)
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
                .collect {
                    when (it) {
                        is LoadState.Loading -> {}
                        is LoadState.Loaded -> {
                            // The record stores startAt, the oldest footprint time, tagged with
                            // the First upload type.
                            footprintsUploadRecordsRepository.insert(
                                FootprintsUploadInfo(
                                    FootprintsUploadType.First,
                                    startAt,
                                )
                            )
                            // The file is removed in both outcomes, before the state reports the
                            // result.
                            file.delete()
                            _viewState.emit(FootprintsUploadViewState.SaveSuccess)
                        }

                        is LoadState.Error -> {
                            file.delete()
                            _viewState.emit(FootprintsUploadViewState.SaveError)
                        }
                    }
                }
        }
    }
}
