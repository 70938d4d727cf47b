/*
 * Drives a paged list of blocked users: it loads page 0 from UserRepository, appends later pages
 * on demand, and exposes only the first blocksMaxSize entries through viewableBlocks.
 * seeMoreBlocks widens that window by seeMoreUnit and starts a next-page fetch when the window
 * outgrows the loaded users. blockRelease unblocks a user through the repository, then drops them
 * locally. Each request reports progress through the single loadState, and item taps go out as
 * one-shot events on shared flows.
 */
package app.whoo.ui.setting.account.blockList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.User
import app.whoo.extensions.combineLatest
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class SettingBlockListViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Step size for the visible window; after the first load it may shrink to the first page's
     * size.
     */
    private var seeMoreUnit = 5

    private val blocks = MutableLiveData<List<User>>()
    private val blocksNextPage = MutableLiveData<Int?>(null)
    /**
     * Page whose request is in flight, so repeated see-more taps do not request the same page
     * twice.
     */
    private var fetchingPage: Int? = null
    private var blocksMaxSize = MutableLiveData(seeMoreUnit)

    private val _loadState = MutableLiveData<LoadState<Any>>()
    val loadState: LiveData<LoadState<Any>> get() = _loadState
    /**
     * A null max falls back to seeMoreUnit; for example, 12 loaded users with a max of 10 shows
     * 10.
     */
    val viewableBlocks get() = combineLatest(blocks, blocksMaxSize) { b, max ->
        b?.take(max ?: seeMoreUnit)
    }

    private val _setting = MutableSharedFlow<User>()
    val setting: SharedFlow<User> get() = _setting

    private val _userItem = MutableSharedFlow<User>()
    val userItem: SharedFlow<User> get() = _userItem

    init {
        start()
    }

    /**
     * init already calls this, so a second call launches another page-0 load.
     */
    fun start() {
        viewModelScope.launch {
            fetchInitialData()
        }
    }

    suspend fun fetchInitialData() {
        userRepository.blockList(0)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collectLatest { response ->
                _loadState.postValue(response)
                if (response is LoadState.Loaded) {
                    val blockUsers = response.value
                    if (blockUsers.users != null) {
                        // When more pages follow, never show more per step than the first page holds
                        if (blockUsers.next_page != null &&
                            seeMoreUnit > blockUsers.users.size
                        ) {
                            seeMoreUnit = blockUsers.users.size
                        }
                        Timber.d("page unit: $seeMoreUnit")
                        blocks.postValue(blockUsers.users)
                        blocksNextPage.postValue(blockUsers.next_page)
                    } else {
                        blocks.postValue(listOf())
                    }
                }
            }
    }

    private suspend fun fetchNextBlocks() {
        // A null next page means every page has been loaded.
        val nextPage = blocksNextPage.value ?: return
        if (nextPage == fetchingPage) return
        fetchingPage = nextPage
        userRepository.blockList(
            page = nextPage
        )
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collectLatest { response ->
                _loadState.postValue(response)
                // Clearing this lets the same page be requested again on the next see-more.
                if (response is LoadState.Error) {
                    fetchingPage = null
                }
                if (response is LoadState.Loaded) {
                    val blockUsers = response.value
                    if (blockUsers.users != null) {
                        val newBlocks = blocks.value?.plus(blockUsers.users)
                        blocks.postValue(newBlocks)
                    }
                    // Stored even when users is null, so a page without users still advances or
                    // ends paging.
                    blocksNextPage.postValue(blockUsers.next_page)
                }
            }
    }

    fun seeMoreBlocks() {
        val size = blocks.value?.size ?: 0
        val max = blocksMaxSize.value ?: 0
        val newMax = max + seeMoreUnit
        // Example: with size 8, max 5, unit 5 and page 2 pending, max becomes 10, and since 8 < 10
        // page 2 is fetched. With size 5, max 5 and no next page, nothing changes.
        if (size <= max && blocksNextPage.value == null) {
            Timber.d("No more blocks.")
        } else {
            blocksMaxSize.postValue(newMax)
            if (size < newMax && blocksNextPage.value != null) {
                viewModelScope.launch { fetchNextBlocks() }
            }
        }
    }

    fun blockRelease(userId: Long) {
        _loadState.value = LoadState.Loading
        viewModelScope.launch {
            runCatching {
                userRepository.blockRelease(userId)
            }.onSuccess {
                // The local list changes only after the repository call returns without throwing.
                _loadState.value = LoadState.Loaded(Unit)
                removeBlockList(userId)
            }.onFailure {
                _loadState.value = LoadState.Error(it)
            }
        }
    }

    private fun removeBlockList(userId: Long) {
        blocks.value = blocks.value?.filter { it.id != userId }
    }

    /**
     * These flows have no replay buffer, so an event emitted while nothing collects is dropped.
     */
    fun onItemSettingsClick(user: User) {
        viewModelScope.launch {
            _setting.emit(user)
        }
    }

    fun onItemClick(user: User) {
        viewModelScope.launch {
            _userItem.emit(user)
        }
    }
}
