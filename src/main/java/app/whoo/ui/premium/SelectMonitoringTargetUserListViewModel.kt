/*
 * Pages the friend list for choosing monitoring targets, filtered by a search query, and adds
 * section headers. A change to the query or the refresh counter restarts the pipeline. A non-empty
 * query waits for 500 ms of quiet, while an empty one is used at once. transformLatest then drops
 * the previous pager and builds a new one. Results run on the IO dispatcher and are cached in
 * viewModelScope, so collectors share one paging stream.
 */
package app.whoo.ui.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.whoo.api.FriendApi
import app.whoo.repository.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SelectMonitoringTargetUserListViewModel @Inject constructor(
    private val friendApi: FriendApi,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Only changes to this counter matter, since combine discards its value and re-emits the
     * current query to reload the list.
     */
    private val refreshTargetUsers = MutableStateFlow(0)
    val searchQuery = MutableStateFlow("")

    val targetUsersFlow: Flow<PagingData<ListItem>> =
        refreshTargetUsers.combine(searchQuery) { _, query -> query }
            .debounce { query -> if (query.isEmpty()) 0L else 500L }
            .transformLatest { query ->
                Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
                    // Each query gets its own paging source, so a new search starts again from the
                    // first page.
                    MonitoringTargetUserListPagingSource(friendApi, query)
                }.flow.map { pagingData ->
                    pagingData.map { user ->
                        ListItem.Friend(user)
                    }
                }.map { pagingData ->
                    pagingData.insertSeparators { before, after ->
                        when {
                            // No separator after the last item.
                            after == null -> {
                                null
                            }

                            // The first item picks the header from its flag, e.g. a monitored
                            // first user gets MonitoringFriendSection.
                            before == null -> {
                                if (after.user.monitored) {
                                    ListItem.MonitoringFriendSection
                                } else if (after.user.monitored.not()) {
                                    ListItem.UnmonitoringFriendSection
                                } else {
                                    null
                                }
                            }

                            else -> {
                                // Headers are right only if monitored users come first. For
                                // example, [A monitored, B not] becomes A,
                                // UnmonitoringFriendSection, B.
                                if (before.user.monitored && after.user.monitored.not()) {
                                    ListItem.UnmonitoringFriendSection
                                } else {
                                    null
                                }
                            }
                        }
                    }
                }.run { emitAll(this) }
            }
            .flowOn(dispatcherProvider.io())
            .cachedIn(viewModelScope)

    fun refreshTargetUsers() {
        viewModelScope.launch {
            // A StateFlow ignores an equal value, so incrementing guarantees a new emission.
            refreshTargetUsers.emit(refreshTargetUsers.value + 1)
        }
    }

    sealed class ListItem {
        data class Friend(val user: User) : ListItem()
        data object MonitoringFriendSection : ListItem()
        data object UnmonitoringFriendSection : ListItem()
    }
}
