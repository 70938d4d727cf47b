/*
 * Holds the user detail passed through saved state for the friend list screen, and construction
 * throws when no userDetail entry is present.
 */
package app.whoo.ui.my_page.friend_list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.whoo.api.response.UserDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FriendListViewModel @Inject constructor(
    private val handle: SavedStateHandle
) : ViewModel() {
    val userDetail: UserDetail =
        handle["userDetail"] ?: throw Exception("illegal state exception")
}
