/*
 * Passes each emitted friend list to the fragment's friend list adapter through submitList, once
 * per emission.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.model.Friend
import kotlinx.coroutines.flow.FlowCollector

private class FriendListCollector(
    private val fragment: MyPageFragment
) : FlowCollector<List<Friend>> {
    override suspend fun emit(value: List<Friend>) {
        fragment.friendListAdapter
            .submitList(value)
    }
}
