package app.whoo.ui.message

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of message rooms. It sits inside the room list's scrolling sheet, so it leaves
 * nested scrolling on and lets the sheet take the drag once the list is at its top.
 */
class MessageRoomListRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = true
    }
}
