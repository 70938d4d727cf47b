package app.whoo.ui.mypage.bestfriend

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Has no state and no dependencies; injection needs only the empty constructor.
 */
class BestFriendViewModel @Inject constructor() : ViewModel() {
}
