/*
 * Supplies a fixed five-stop gradient to the noise drawable, running from the first color at the
 * left edge to the last at the right.
 */
package app.whoo.ui.common.gradient

import android.graphics.Color

internal class StandardNoisedGradientDrawable : NoisedGradientDrawable() {
    /**
     * The getter builds a new list on each access, and the offsets rise from 0 to 1, so the stops
     * span the full width.
     */
    override val gradientItems: List<GradientItem>
        get() = listOf(
            GradientItem(
                color = Color.parseColor("#FF00BCB5"),
                offset = 0f,
            ),
            GradientItem(
                color = Color.parseColor("#FF5B89EA"),
                offset = 0.214f,
            ),
            GradientItem(
                color = Color.parseColor("#FF8075FF"),
                offset = 0.464f,
            ),
            GradientItem(
                color = Color.parseColor("#FFB65EC3"),
                offset = 0.776f,
            ),
            GradientItem(
                color = Color.parseColor("#FFF04583"),
                offset = 1f,
            ),
        )
}
