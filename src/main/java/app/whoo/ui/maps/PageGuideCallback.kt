/*
 * Tints the guide dot at the selected ViewPager2 page's index white and clears the tint on all
 * other dots.
 */
package app.whoo.ui.maps

import android.widget.ImageView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.viewpager2.widget.ViewPager2

internal class PageGuideCallback(private val pageGuideList: List<ImageView>) :
  ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(position: Int) {
    super.onPageSelected(position)
    // Highlight only the guide dot of the selected page
    pageGuideList.forEachIndexed { index: Int, imageView: ImageView ->
      if (index == position) {
        // Converts the Compose color to the ARGB int that the View API expects.
        imageView.setColorFilter(Color.White.toArgb())
      } else imageView.clearColorFilter()
    }
  }
}
