/*
 * Once friends have loaded, opens the accept screen for the first one directly and registers a
 * result observer, tied to the view's lifecycle, that steps through the rest one second apart. The
 * observer's own counter records which friend's screen was opened last.
 */
package app.whoo.ui.maps

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.whoo.api.response.Friends
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import app.whoo.ui.friend.AcceptFriendFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowAcceptFriendFragmentCollector(
    private val livedata: LiveData<AcceptFriendFragment.Result>,
    private val fragment: MapsFragment
) :
    suspend (LoadState<Friends>) -> Unit {

    override suspend fun invoke(state: LoadState<Friends>) {
        // Loading and error states and an empty list return early, so no observer is registered
        // and nothing is opened.
        if (state !is LoadState.Loaded) return
        val friends = state.value.friends
        if (friends.isEmpty()) return
        // Each result from the accept screen moves on to the next friend; after the last one the markers are refreshed.
        val observer = object : Observer<AcceptFriendFragment.Result> {
            private var index = 0
            override fun onChanged(t: AcceptFriendFragment.Result) {
                // Index 0 was opened directly, so the first result moves to index 1; with three
                // friends, results 1 and 2 open friends 1 and 2, and result 3 finishes.
                index++
                if (friends.indices.contains(index)) {
                    val friend =
                        MapsFragmentDirections.moveToAcceptFriend(friends[index].username)
                    // The delayed navigation runs in the fragment's lifecycle scope, which cancels
                    // it if the fragment is destroyed during the one-second wait.
                    fragment.lifecycleScope.launch {
                        delay(1_000)
                        try {
                            fragment.navigate(friend)
                        } catch (ex: Exception) {
                            // navigation failures are ignored
                        }
                    }
                } else {
                    fragment.setupFriendsMarkers()
                    livedata.removeObserver(this)
                }
            }
        }
        livedata.observe(fragment.viewLifecycleOwner, observer)
        val friend = MapsFragmentDirections
            .moveToAcceptFriend(friends.first().username)
        fragment.navigate(friend)
    }
}
