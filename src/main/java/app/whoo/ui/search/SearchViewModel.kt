/*
 * Holds the state behind a search screen: the current user, a paged list of message rooms filtered
 * by text, and a growing list of nearby places. Setting filterText restarts roomPager's paging for
 * the new text. fetchPlaces walks place pages with the page cursor and the isLoading guard,
 * appending each result to places. The init block starts both loads once construction is done.
 */
package app.whoo.ui.search

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.whoo.api.RoomApi
import app.whoo.api.response.User
import app.whoo.model.DeviceInfo
import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import app.whoo.model.Place
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.DispatcherProvider
import app.whoo.repository.locations.LocationsRepository
import app.whoo.ui.maps.friend_list.RoomPagingSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val roomApi: RoomApi,
    private val locationsRepository: LocationsRepository,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Filled with postValue, so it can be updated from any thread the repository flow emits on.
     */
    private val _currentUser = MutableLiveData<Result<User>>()
    val currentUser: LiveData<Result<User>> get() = _currentUser

    /**
     * Starts empty, and every value set here flows into roomPager.
     */
    val filterText = MutableLiveData<String>("")

    private val _operationLoadState = MutableLiveData<LoadState<Any>>()
    val operationLoadState: LiveData<LoadState<Any>> get() = _operationLoadState

    fun loadCurrentUser() {
        viewModelScope.launch {
            currentUserRepository.getCurrentUser().collect {
                _currentUser.postValue(it)
            }
        }
    }

    fun fetchPlaces() {
        viewModelScope.launch {
             // Returns early while a fetch is running or once page is null, so repeated calls
             // never double-load or load past the last page.
             if (isLoading || page == null) return@launch
            isLoading = true
            // Falls back to the fixed locationShibuya point when no device location is known yet.
            val location = DeviceInfo.deviceLocation.value ?: locationShibuya
            val result = locationsRepository.getPlaces(location.latitude, location.longitude, page!!)
            // On failure, page stays unchanged, so the next call retries the same page.
            if (result.isFailure) {
                isLoading = false
                return@launch
            }
            result.getOrThrow().let {
                // 今の情報にプラス
                places.value = places.value + it.locationPlaces.map { it.toDomainModel() }
                // If page 1 answers with nextPage 2, the next call asks for page 2, and a null
                // nextPage stops all later fetches.
                page = it.nextPage
            }
            isLoading = false
        }
    }

    // The debounce timeout is chosen once, from the filter text at construction time
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val roomPager: Flow<PagingData<MessageRoomListItem>> = filterText.asFlow()
        .debounce(if (filterText.value?.length == 0) 0L else 500L)
        .transformLatest {
            // transformLatest cancels the previous query's Pager when new text arrives. The
            // factory reads the current user again each time it builds a source.
            emitAll(
                Pager(
                    config = PagingConfig(pageSize = 20),
                    pagingSourceFactory = {
                        RoomPagingSource(
                            roomApi,
                            currentUserRepository.syncCurrentUser().getOrNull(),
                            true,
                            it,
                            true
                        )
                    }).flow
            )
        }
        .flowOn(dispatcherProvider.io())
        .cachedIn(viewModelScope)

    // placeのロードに使うpage, nullならロードしない
    var page: Int? = 1
    private var isLoading = false
    /**
     * Only ever grows in the shown code, by appending each fetched page.
     */
    val places = MutableStateFlow<List<Place>>(emptyList())

    private val locationShibuya = Location("dummy").apply {
        latitude = 35.6622673
        longitude = 139.7018869
    }

    /**
     * Placed after every property initializer, so page, isLoading, places and locationShibuya are
     * set before fetchPlaces reads them.
     */
    init {
        loadCurrentUser()
        fetchPlaces()
    }

}

/**
 * Price comes from the first budget range, or null if there are none. Distance is multiplied by
 * 1000 and truncated, so 1.2345 becomes 1234.
 */
fun app.whoo.api.response.Place.toDomainModel() =
    Place(
        uid = uid,
        name = name,
        thumbnail = firstImageUrl,
        rating = rating,
        price = budgetRanges.firstOrNull()?.budget,
        distance = (distance * 1000).toInt()
    )
