/*
 * Keeps the list of chosen room members and builds a paged friend list from it, filtered by a
 * search query. The chosen list starts from the navigation arguments. Each change to that list or
 * to the debounced query builds a new Pager; flatMapLatest then drops the previous pager's flow.
 * cachedIn shares the paging stream within viewModelScope. check and remove emit a copied list,
 * which triggers that rebuild.
 */
package app.whoo.ui.message

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter

import app.whoo.api.FriendApi
import app.whoo.model.RoomInfo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SelectRoomMemberViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val friendApi: FriendApi,
) : ViewModel() {

    private val members = SelectRoomMemberFragmentArgs.fromSavedStateHandle(savedStateHandle).members

    /**
     * Starts empty when the arguments carry no members.
     */
    val selected = MutableStateFlow<List<RoomInfo.MessageUser>>(members ?: ArrayList())

    val searchQuery = MutableStateFlow("")
    val selectFriendFlow =
        selected
            .combine(
                searchQuery
                    .debounce { query ->
                        if (query.isEmpty()) {
                            // An empty query passes through at once, so clearing the search is not
                            // delayed; non-empty input waits 500 ms for typing to pause.
                            0L
                        } else {
                            500L
                        }
                    },
            ) { exclude, query ->
                Pager(
                    config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                ) {
                    // A fresh source is built for each selection and query pair and receives the
                    // current selection as exclude.
                    RoomMemberPagingSource(
                        friendApi,
                        exclude,
                    )
                }.flow.map { pagingData ->
                    filterPagingData(pagingData, query)
                }
            }
            .flatMapLatest { flow ->
                flow
            }.cachedIn(viewModelScope)

    private fun filterPagingData(pagingData: PagingData<FriendSelection>, query: String): PagingData<FriendSelection> {
        return pagingData.filter {
            // The match is case-sensitive, and an empty query keeps every item.
            it.user.displayName.contains(query)
        }
    }

    fun getSelectedFriendItems(): SettingGroupChatFragment.SelectFriendItems {
        val selected = SettingGroupChatFragment.SelectFriendItems()
        this.selected.value.forEach {
            selected.add(it)
        }
        return selected
    }

    fun check(user: RoomInfo.MessageUser) {
        viewModelScope.launch {
            // Emits a new list instead of mutating the current one, so the StateFlow sees a
            // changed value.
            selected.emit(selected.value.toMutableList().also { it.add(user) })
        }
    }

    fun remove(user: RoomInfo.MessageUser) {
        viewModelScope.launch {
            // Only the first equal entry is removed; if the user is absent, the list is equal to
            // the current one and StateFlow does not re-emit.
            selected.emit(selected.value.toMutableList().also { it.remove(user) })
        }
    }
}
