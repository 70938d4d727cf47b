/*
 * Advances the page cursor from a fetched friends page and rebuilds the page state with that page.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.Friends

internal fun UserPageViewModel.applyNextPageFriends(result: Result<Friends>) {
    result.getOrNull()?.let {
        currentPage.value = it.next_page
        // Without a saved detail only the cursor moves.
        if (savedUserDetail.value != null) {
            _uiState.value = getUserPageData(
                userDetail = savedUserDetail.value!!,
                nextPageFriends = it
            )
        }
    }
}
