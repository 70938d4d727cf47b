/*
 * Holds nullable spot type, user spot, check-in and check-in id fields, all starting as null.
 * Nothing in this class reads or writes them.
 */
package app.whoo.ui.checkin.accommodation.tooltips

import androidx.lifecycle.ViewModel
import app.whoo.api.response.SpotType
import app.whoo.api.response.UserCheckIn
import app.whoo.api.response.UserSpot
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AutoCheckInAccommodationSpotToolTipsViewModel @Inject constructor(
) : ViewModel() {

    var spotType: SpotType? = null
    var userSpot: UserSpot? = null
    var checkIn: UserCheckIn? = null
    var checkInId: Int? = null
}
