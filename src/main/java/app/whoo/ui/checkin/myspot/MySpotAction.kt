/*
 * Lists the states a my-spot screen can report: loading, a spot or check-in that was created,
 * updated or deleted, closing, and error, each carrying the data that state needs.
 */
package app.whoo.ui.checkin.myspot

import app.whoo.api.response.UserCheckIn
import app.whoo.api.response.UserSpot

sealed class MySpotAction {
    object LOADING : MySpotAction()
    data class CREATED(val checkInId: Long, val userSpot: UserSpot) : MySpotAction()
    data class UPDATED(val userSpot: UserSpot) : MySpotAction()
    data class UPDATED_CHECKIN(val userCheckIn: UserCheckIn) : MySpotAction()
    data class DELETED(val checkInId: Long? = null, val spotId: Long? = null) : MySpotAction()
    object CLOSE : MySpotAction()
    object ERROR : MySpotAction()
}
