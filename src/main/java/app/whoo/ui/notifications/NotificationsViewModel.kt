/*
 * Exposes the notifications list to the UI as a paged flow and lets the UI send a friend request.
 * The Pager calls the source factory for a new NotificationsPagingSource each time the paging data
 * is invalidated. It runs upstream loading on the IO dispatcher and caches loaded pages in
 * viewModelScope, so new collectors reuse them instead of reloading.
 */
package app.whoo.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.whoo.SharedPreferencesHelper
import app.whoo.api.AccountApi
import app.whoo.api.response.Event
import app.whoo.api.response.Friend
import app.whoo.repository.DispatcherProvider
import app.whoo.repository.FriendRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    accountApi: AccountApi,
    private val friendRepository: FriendRepository,
    sharedPreferencesHelper: SharedPreferencesHelper,
    dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val _result: MutableStateFlow<Event?> = MutableStateFlow(null)
    val event: StateFlow<Event?> = _result.asStateFlow()

    /**
     * This is a factory rather than a single instance because a PagingSource cannot be reused
     * after it is invalidated. Each refresh needs a fresh one.
     */
    private val notificationPagingSource = {
        NotificationsPagingSource(accountApi, sharedPreferencesHelper)
    }

    /**
     * pageSize 20 is the load-size hint passed to the library, while actual page boundaries come
     * from the server. With placeholders disabled, the list holds only items that have already
     * loaded.
     */
    val notificationPager: Flow<PagingData<NotificationItem>> = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = notificationPagingSource
    )
        .flow.flowOn(dispatcherProvider.io())
        .cachedIn(viewModelScope)

    /**
     * Each call builds its own SharedFlow, so two calls run the repository's addFriend flow twice.
     * Lazily starts that flow on the first subscriber and keeps it in viewModelScope until the
     * ViewModel is cleared.
     */
    fun addFriend(friendId: Long): SharedFlow<Result<Friend>> {
        return friendRepository
            .addFriend(friendId)
            .shareIn(viewModelScope, SharingStarted.Lazily)
    }
}
