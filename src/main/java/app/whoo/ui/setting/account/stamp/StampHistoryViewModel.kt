/*
 * Loads a user's stamp history and reveals it a few entries at a time. getStampHistory loads page
 * 0 and stores the list and the next page number. viewableStampHistories caps that list at a
 * visible count. seeStampHistories raises the cap and, when the cap passes what is loaded, appends
 * the next page through fetchNextStampHistories. Every load state is published to loadState. The
 * next page starts null, so getStampHistory has to run before more pages can be fetched.
 */
package app.whoo.ui.setting.account.stamp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.StampSheetProducts
import app.whoo.extensions.combineLatest
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.BillingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class StampHistoryViewModel @Inject constructor(
    private val billingRepository: BillingRepository
) : ViewModel() {

    /**
     * Step by which the visible cap grows. The cap itself is set from the starting value of 5, so
     * shrinking this later does not lower the current cap: with a 3-item first page, the cap goes
     * from 5 to 8.
     */
    private var seeMoreUnit = 5
    private val stampHistoryList = MutableLiveData<List<StampSheetProducts>>()
    private var stampHistoriesMaxSize = MutableLiveData(seeMoreUnit)

    /**
     * Null means either that no further page exists or that a fetch is in flight.
     */
    private val stampHistoriesNextPage = MutableLiveData<Int?>(null)

    private val _loadState = MutableLiveData<LoadState<Any>>()
    val loadState: LiveData<LoadState<Any>> = _loadState

    /**
     * Each read calls combineLatest again; a null cap falls back to seeMoreUnit.
     */
    val viewableStampHistories
        get() = combineLatest(stampHistoryList, stampHistoriesMaxSize) { list, size ->
            list?.take(size ?: seeMoreUnit)
        }

    /**
     * Collecting the StateFlow returned by stateIn never completes, so the caller stays suspended
     * while updates arrive.
     */
    suspend fun getStampHistory() {
        billingRepository.getStampSheetProductsHistory(0).toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collect {
                _loadState.value = it
                if (it is LoadState.Loaded) {
                    it.value.apply {
                        // With no product items, the list becomes empty and the next page stays
                        // null.
                        productItems?.let { stampList ->
                            // Shrink the page unit when the first page holds fewer items
                            nextPage?.let { page ->
                                if (seeMoreUnit > stampList.size) seeMoreUnit = stampList.size
                            }
                            Timber.d("page unit: $seeMoreUnit")
                            stampHistoryList.postValue(stampList)
                            stampHistoriesNextPage.postValue(nextPage)
                        } ?: stampHistoryList.postValue(emptyList())
                    }
                }
            }
    }

    private suspend fun fetchNextStampHistories() {
        // A null next page means there are no more pages, or that one is on its way, so nothing
        // is fetched. The page is cleared until its answer gives the next one.
        stampHistoriesNextPage.value?.let { page ->
            stampHistoriesNextPage.value = null
            billingRepository.getStampSheetProductsHistory(page = page)
                .toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
                .collectLatest {
                    _loadState.postValue(it)
                    if (it is LoadState.Loaded) {
                        it.value.apply {
                            // New items are appended to the loaded ones: 5 loaded plus a 5-item
                            // page gives 10.
                            productItems?.let { histories ->
                                stampHistoryList.postValue(
                                    stampHistoryList.value?.toMutableList()
                                        ?.plus(histories)
                                )
                            }
                            // Restoring the next page from the response is what allows another
                            // fetch.
                            stampHistoriesNextPage.postValue(nextPage)
                        }
                    }
                }
        }
    }

    /**
     * Examples: with 5 loaded, a cap of 5 and a next page, the cap becomes 10 and the next page is
     * fetched. With 12 loaded, the cap becomes 10 and nothing is fetched.
     */
    fun seeStampHistories() {
        val dataSize = stampHistoryList.value?.size ?: 0
        val currentPreviewSize = stampHistoriesMaxSize.value.run {
            this ?: 0
        }
        val nextPreviewSize = currentPreviewSize + seeMoreUnit
        // Both checks read the current values; the new cap is posted and is applied later.
        if (dataSize <= currentPreviewSize && stampHistoriesNextPage.value == null) {
            Timber.d("No more stamps.")
        } else {
            stampHistoriesMaxSize.postValue(nextPreviewSize)
            if (dataSize < nextPreviewSize && stampHistoriesNextPage.value != null) {
                viewModelScope.launch {
                    fetchNextStampHistories()
                }
            }
        }
    }

}
