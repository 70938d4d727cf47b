/*
 * A `HorizontalScrollView` whose own touch handling always returns false, so touches are not
 * consumed by it for scrolling. The constructor overloads let it be inflated from XML.
 */
package app.whoo.ui.mypage.pops

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class NonScrollableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    // 터치 이벤트 비활성화
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 터치 이벤트를 무시하여 스크롤 방지
        return false
    }
}
