/*
 * Gives each map marker an info window inflated from the empty layout, and because getInfoWindow
 * returns a view, the Maps SDK never calls getInfoContents.
 */
package app.whoo.ui.maps

import android.view.View
import app.whoo.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

internal class EmptyInfoWindowAdapter(private val fragment: MapsFragment) :
  GoogleMap.InfoWindowAdapter {
  override fun getInfoWindow(marker: Marker): View = fragment.layoutInflater.inflate(
    R.layout.info_window_empty,
    null
  )

  override fun getInfoContents(marker: Marker): View? = null
}
