/*
 * Loads the detail of the user whose id comes from saved state and exposes it as two LiveData
 * streams. loadUserDetail collects the repository's detail flow as load states, posting every
 * state to loadState and each loaded value to userDetail. Each call cancels the previous
 * collection job, so only the newest one keeps posting.
 */
package app.whoo.ui.my_page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MyPageViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val handle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing userId entry makes construction throw, so this screen must be opened with that
     * argument.
     */
    private val userId : Long = handle["userId"] ?: throw Exception("illegal state exception")

    private val _loadState = MutableLiveData<LoadState<UserDetail>>()
    private val _userDetail = MutableLiveData<UserDetail>()
    val loadState: LiveData<LoadState<UserDetail>>
        get() = _loadState

    val userDetail: LiveData<UserDetail>
        get() = _userDetail

    private var loadJob: Job? = null

    /**
     * Starts the repository flow on the first collector and keeps it while a collector is
     * subscribed; Loading is the initial value.
     */
    private fun getUserDetailFlow(): StateFlow<LoadState<UserDetail>> = userRepository.
    getDetail(userId).toLoadState()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LoadState.Loading)

    fun loadUserDetail() = viewModelScope.launch {
        getUserDetailFlow().collectLatest {
            _loadState.postValue(it)
            // userDetail keeps the last loaded value, while Loading and other states reach only
            // loadState.
            if (it is LoadState.Loaded) _userDetail.postValue(it.value)
        }
    }.also {
        // Runs after launch has returned the new job: the old job is cancelled and replaced,
        // leaving one collector.
        loadJob?.cancel()
        loadJob = it
    }
}
