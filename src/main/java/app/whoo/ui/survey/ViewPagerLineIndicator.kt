/*
 * Draws equal-width segments separated by fixed gaps, and redraws whenever the followed pager
 * selects a new page.
 */
package app.whoo.ui.survey

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The line above the survey's media pager: one segment per page, the current page's segment
 * opaque and the others faint. Follows the pager given to [setViewPager].
 */
class ViewPagerLineIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val gap = 4 * resources.displayMetrics.density
    private var pageCount = 0
    private var currentPage = 0

    fun setViewPager(viewPager: ViewPager2) {
        // The page count is read only once, here. A pager without an adapter gives 0, and then
        // nothing is drawn.
        pageCount = viewPager.adapter?.itemCount ?: 0
        currentPage = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                invalidate()
            }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 1) return
        // Example: with a width of 300 px and density 2, the gap is 8 px. Three pages then give
        // (300 - 16) / 3 ≈ 94.67 px per segment, with segments starting at 0, 102.67 and 205.33.
        val segment = (width - gap * (pageCount - 1)) / pageCount
        for (i in 0 until pageCount) {
            // Alpha 255 is fully opaque. A value of 80 out of 255 leaves the other segments faint.
            paint.alpha = if (i == currentPage) 255 else 80
            val left = i * (segment + gap)
            canvas.drawRect(left, 0f, left + segment, height.toFloat(), paint)
        }
    }
}
