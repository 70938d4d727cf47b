/*
 * Pairs a marker's map view with its marker item and layout params.
 */
package app.whoo.ui.maps.marker

import android.view.View
import android.widget.FrameLayout

data class ViewAnnotation(
    val view: View,
    val marker: MarkerItem,
    val viewLayoutParams: FrameLayout.LayoutParams
)
