/*
 * Mirrors each stamp-sheet load state into the view model. A loaded page with products publishes
 * them, stores the next page and asks the view model to fetch more stamps. A loaded page without
 * products clears the stamp list.
 */
package app.whoo.ui.message

import app.whoo.api.response.StampSheetProductResponse
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.FlowCollector

class BillingStampCollector(private val viewModel: MessageListViewModel) : FlowCollector<LoadState<StampSheetProductResponse>> {
    override suspend fun emit(state: LoadState<StampSheetProductResponse>) {
        viewModel._loadState.value = state
        if (state is LoadState.Loaded) {
            val products = state.value.productItems
            if (products != null) {
                state.value.nextPage?.let {
                    // This runs only when a further page exists: the see-more unit is capped at
                    // this page's size, so with 8 products a unit of 12 becomes 8.
                    if (viewModel.seeMoreUnit > products.size) {
                        viewModel.seeMoreUnit = products.size
                    }
                }
                viewModel.stampList.postValue(products)
                viewModel.nextPage = state.value.nextPage ?: 0
                viewModel.fetchNextStamps()
            } else {
                viewModel.stampList.postValue(emptyList())
            }
        }
    }
}
