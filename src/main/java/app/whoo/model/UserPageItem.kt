/*
 * Models the user page as a list of items: a header pairing the viewed user with the current user,
 * and a friend recommendation row whose entries each carry their own button state.
 */
package app.whoo.model

import androidx.annotation.StringRes

sealed class UserPageItem {
    data class Header(
        val userImageUrl: String,
        val myImageUrl: String,
        @StringRes val relation: Int,
        val count1: Int = 0,
        val count2: Int = 0,
        val count3: Int = 0,
        val count4: Int = 0,
        val userMeText: String = "",
    ) : UserPageItem()

    data class FriendRecommendation(
        val users: List<Recommendation>,
    ) : UserPageItem()

    data class Recommendation(
        val userId: Long,
        val username: String,
        val imageUrl: String,
        val displayName: String,
        val buttonStatus: ButtonStatus,
    )

    data class ButtonStatus(
        @StringRes val buttonText: Int?,
        val isEnable: Boolean,
        val isLoading: Boolean,
    ) {
        /**
         * Derived in the constructor from buttonText, so a null text hides the label, and copy
         * recomputes it.
         */
        val isTextVisible: Boolean = buttonText != null
    }
}
