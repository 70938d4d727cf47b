/*
 * On a successful friends fetch, stores the next page and rebuilds the UI state; failures are
 * ignored.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.Friends

fun UserPageViewModel.addNextPageFriends(result: Result<Friends>) {
    if(result.isSuccess){
        val data = result.getOrNull() ?: return
        currentPage.value = data.next_page
        _uiState.value = getUserPageData(data)
    }
}
