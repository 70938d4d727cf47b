package app.whoo.ui.checkin.accommodation

import app.whoo.api.response.CheckInSpot

/**
 * One-shot UI events: loading, an error with an optional message, a posted spot, or a deleted
 * check-in id.
 */
sealed class CheckInAction {
  object LOADING : CheckInAction()
  data class ERROR(val message: String?) : CheckInAction()
  data class TOMYSPOT(val checkInSpot: CheckInSpot) : CheckInAction()
  data class DELETED(val checkInId: Long) : CheckInAction()
}
