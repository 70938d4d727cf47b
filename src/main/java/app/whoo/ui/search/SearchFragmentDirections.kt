/*
 * Builds the navigation action from search to place detail, putting the uid into an arguments
 * Bundle under the "uid" key that PlaceDetailFragmentArgs reads.
 */
package app.whoo.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import app.whoo.R

class SearchFragmentDirections private constructor() {
    private data class ActionToPlaceDetail(
        val uid: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_place_detail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("uid", this.uid)
                return result
            }
    }

    companion object {
        /**
         * Callers only see NavDirections; the concrete class stays private.
         */
        fun actionToPlaceDetail(uid: String): NavDirections = ActionToPlaceDetail(uid)
    }
}
