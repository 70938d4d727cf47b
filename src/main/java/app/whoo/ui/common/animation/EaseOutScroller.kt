package app.whoo.ui.common.animation

import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * SnapHelperのsmoothScrollToPosition時に、最初は早く速度が落ちるようにする
 *
 * Usage:
```
fun smoothScrollToPosition(
   recyclerView: RecyclerView,
   position: Int,
   durationOnFindTarget: Int = 300
) {
   EaseOutScroller(
      recyclerView.context,
      durationOnFindTarget
   ).apply {
      targetPosition = position
      recyclerView.layoutManager?.startSmoothScroll(
         this
      )
   }
}

```
 * @param durationOnFindTarget ミリ秒
 */
class EaseOutScroller constructor(
   context: Context,
   private val durationOnFindTarget: Int = 300
) :
   LinearSmoothScroller(context) {
   override fun onTargetFound(
      targetView: View,
      state: RecyclerView.State,
      action: Action
   ) {

      // With zero or a negative duration the action is set by the base
      // LinearSmoothScroller timing.
      if (durationOnFindTarget <= 0) { // durationを0にした場合は
         super.onTargetFound(targetView, state, action)
         return
      }

      // dy is how far the view must move to meet the snap preference. The scroll goes the opposite
      // way, hence -dy, and there is no horizontal scroll.
      val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference) // 指定のviewを一番上に
      // The whole remaining distance runs in this time, for example 300 ms, fast at first and then
      // slowing.
      action.update(
         0,
         -dy, // 上に
         durationOnFindTarget,
         DecelerateInterpolator() // easeOut
      )
   }


}
