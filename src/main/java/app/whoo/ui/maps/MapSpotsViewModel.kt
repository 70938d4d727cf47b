package app.whoo.ui.maps

import androidx.lifecycle.ViewModel
import app.whoo.api.response.SpotType
import app.whoo.api.response.UserCheckIn
import app.whoo.api.response.UserSpot
import app.whoo.repository.CheckInRepository
import app.whoo.repository.SpotsRepository
import app.whoo.ui.checkin.AutoCheckInMenu
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * The user's own places on the map: the my spots and the check-ins, and what the auto check-in
 * menu does with a check-in.
 */
@HiltViewModel
class MapSpotsViewModel @Inject constructor(
    private val spotsRepository: SpotsRepository,
    private val checkInRepository: CheckInRepository,
) : ViewModel() {

    /** The my spots (sorted by type) and the check-ins; null when either cannot be had. */
    suspend fun load(): Pair<List<UserSpot>, List<UserCheckIn>>? {
        val spots = spotsRepository.fetch().first().getOrNull() ?: return null
        val checkIns = checkInRepository.getCheckIns().first().getOrNull() ?: return null
        return spots.spots to checkIns.userCheckIns
    }

    /** A my house, office or school made of the check-in, or the check-in dropped; false when it fails. */
    suspend fun apply(menu: AutoCheckInMenu, checkInId: Long): Boolean = when (menu) {
        AutoCheckInMenu.MY_HOME -> checkInRepository.spots(checkInId, SpotType.HOUSE.typeName).first().isSuccess
        AutoCheckInMenu.MY_OFFICE -> checkInRepository.spots(checkInId, SpotType.OFFICE.typeName).first().isSuccess
        AutoCheckInMenu.MY_SCHOOL -> checkInRepository.spots(checkInId, SpotType.SCHOOL.typeName).first().isSuccess
        AutoCheckInMenu.DO_NOT_SHOW_AGAIN -> checkInRepository.deleteCheckIn(checkInId).first().isSuccess
        AutoCheckInMenu.CHECKIN -> false
    }
}
