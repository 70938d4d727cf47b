/*
 * Converts a Float into one of the nine ZoomSetting levels, L0 to L8, using descending thresholds.
 */
package app.whoo.ui.maps.marker

import app.whoo.ui.maps.marker.ZoomSetting.L0
import app.whoo.ui.maps.marker.ZoomSetting.L1
import app.whoo.ui.maps.marker.ZoomSetting.L2
import app.whoo.ui.maps.marker.ZoomSetting.L3
import app.whoo.ui.maps.marker.ZoomSetting.L4
import app.whoo.ui.maps.marker.ZoomSetting.L5
import app.whoo.ui.maps.marker.ZoomSetting.L6
import app.whoo.ui.maps.marker.ZoomSetting.L7
import app.whoo.ui.maps.marker.ZoomSetting.L8

internal fun Float.toZoomSetting(): ZoomSetting {
  // Branches are checked from the top, and every bound is exclusive except the one for L8: 12.0
  // gives L4, 12.5 gives L5 and 21.0 gives L8. NaN fails every comparison and falls through to L0.
  return when {
    this >= 21 -> L8
    this > 18 -> L7
    this > 16 -> L6
    this > 12 -> L5
    this > 10 -> L4
    this > 9 -> L3
    this > 7 -> L2
    this > 4 -> L1
    else -> L0
  }
}
