/*
 * Declares a Hilt-injectable ViewModel that takes no dependencies and holds no state.
 */
package app.whoo.ui.mypage.bestfriend

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BestFriendViewModel @Inject constructor() : ViewModel() {
}
