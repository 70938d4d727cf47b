/*
 * Holds one flag in a private backing field; resetAllData sets it back to false, the value it
 * starts with.
 */
package app.whoo.repository

import javax.inject.Inject

class RuntimeDataRepositoryImpl @Inject constructor() : RuntimeDataRepository {
  private var _isRoomCameraButtonAnimated: Boolean = false

  override var isRoomCameraButtonAnimated: Boolean
    get() = _isRoomCameraButtonAnimated
    set(value) {
      _isRoomCameraButtonAnimated = value
    }

  override fun resetAllData() {
    _isRoomCameraButtonAnimated = false
  }
}
