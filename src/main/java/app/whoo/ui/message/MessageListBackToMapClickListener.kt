/*
 * On click, stores the first member's user id as the map screen's user-location result, then
 * navigates back by popping to the map.
 */
package app.whoo.ui.message

import android.view.View
import androidx.navigation.fragment.findNavController
import app.whoo.ui.maps.MapsFragment

internal class MessageListBackToMapClickListener(
    private val fragment: MessageListFragment
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // first() throws NoSuchElementException if members is empty.
        MapsFragment.setUserLocationResult(fragment, fragment.params.members.first().userId)
        fragment.findNavController()
            .navigate(MessageListFragmentDirections.actionMessageListPopUpToMap())
    }
}
