package app.whoo.ui.version_control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.repository.RemoteConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ForceUpdateFragmentViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    /**
     * Where the update is got from, as the remote version control gives it; null until it is read
     * or when it names none.
     */
    val updateUrl: StateFlow<String?> = remoteConfigRepository.getVersionControl()
        .map { it.getOrNull()?.updateUrl }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
