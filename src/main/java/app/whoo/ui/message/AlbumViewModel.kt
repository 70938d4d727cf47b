/*
 * Holds the media list for the album screen as a StateFlow. The list stays empty until
 * refreshMedia loads it from MediaRepository.
 */
package app.whoo.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.repository.Media
import app.whoo.repository.MediaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumViewModel @Inject constructor(
    private val mediaRepository: MediaRepository
) : ViewModel() {

    private val _media = MutableStateFlow<List<Media>>(emptyList())
    val media: StateFlow<List<Media>> = _media.asStateFlow()

    fun refreshMedia() {
        // Each call starts its own load in viewModelScope, which is cancelled when the ViewModel
        // is cleared. If loads overlap, the one that finishes last sets the value.
        viewModelScope.launch {
            _media.emit(mediaRepository.loadMedia())
        }
    }
}
