/*
 * Reverse-geocodes a user's location into a masked address and stores it in the UI state. The
 * state is online or offline with the hours stayed, or location unknown when no address is found.
 */
package app.whoo.ui.message

import android.content.Context
import android.location.Geocoder
import app.whoo.DateTimeHelper
import app.whoo.api.response.UserLocations
import app.whoo.extensions.getAddress
import app.whoo.extensions.getMaskingAddress
import kotlinx.coroutines.flow.update
import java.util.Locale

suspend fun MessageListViewModel.setAddress(
    context: Context,
    location: UserLocations.UserLocation
) {
    val geocoder = Geocoder(context, Locale.getDefault())
    val address = geocoder.getAddress(
        latitude = location.latitude,
        longitude = location.longitude
    )
    if (address != null) {
        val maskingAddress = address.getMaskingAddress(true)
        // The same stay duration, converted to whole hours, is used for both online and offline
        // states.
        val diff = DateTimeHelper.currentTimeDiff(location.stayedAt)
        // Only online == true counts as online, so a null online flag is shown as offline.
        val state = if (location.user.online == true) {
            MessageListViewModel.UiState.UserState.OnLine(
                address = maskingAddress,
                stayTimeHours = diff.toHours().toInt()
            )
        } else {
            MessageListViewModel.UiState.UserState.Offline(
                address = maskingAddress,
                stayTimeHours = diff.toHours().toInt()
            )
        }
        // update applies the copy to the current state, so the state's other fields keep their
        // values.
        _uiState.update { currentUiState ->
            currentUiState.copy(
                userState = state
            )
        }
    } else {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                userState = MessageListViewModel.UiState.UserState.LocationUnknown
            )
        }
    }
}
