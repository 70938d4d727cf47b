/*
 * Loads friends, from history when the highlight status is Unlocked, and emits their domain models
 * to _friendList.
 */
package app.whoo.ui.mypage.renewal

internal suspend fun MyPageViewModel.fetchFriendList(highlightStatus: MyPageViewModel.HighlightStatus) {
    val friends = if (highlightStatus is MyPageViewModel.HighlightStatus.Unlocked) {
        friendRepository.getListFriendHistory()
    } else {
        friendRepository.getList()
    }
    try {
        _friendList.emit(
            friends.getOrThrow().friends.map { friendResponse ->
                friendResponse.toDomainModel()
            }
        )
    } catch (e: Exception) {
        // A failed result throws in getOrThrow, so any failure emits an empty list.
        _friendList.emit(emptyList())
    }
}
