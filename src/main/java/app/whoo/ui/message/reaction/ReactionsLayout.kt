/*
 * Shows a message's reactions as a row of image views, reusing existing children where it can and
 * drawing them in reverse order. An empty list hides the whole row.
 */
package app.whoo.ui.message.reaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.whoo.R
import app.whoo.database.entity.MessageEntity
import com.bumptech.glide.Glide

class ReactionsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)

    init {
        // Without this, the getChildDrawingOrder override below is not consulted.
        setChildrenDrawingOrderEnabled(true)
    }

    private fun createReactionItem(): ImageView {
        return inflater.inflate(R.layout.view_reaction_item, this, false) as ImageView
    }

    fun bind(reactions: List<MessageEntity.Reaction>) {
        if (reactions.isEmpty()) {
            isVisible = false
            return
        }

        isVisible = true
        // At most reactions.size existing children are kept and the rest are dropped, then new
        // items are inflated for any shortfall. For example, 5 children and 3 reactions reuse 3,
        // while 2 children and 4 reactions inflate 2 more.
        val views = children
            .take(reactions.size)
            .toMutableList()
        removeAllViews()

        if (reactions.size > views.size) {
            repeat(reactions.size - views.size) {
                views.add(createReactionItem())
            }
        }

        views.forEachIndexed { index, view ->
            addView(view)
            Glide.with(context).load(reactions[index].imageUrl).into(view as ImageView)
        }
    }

    // Draw children in reverse so earlier reactions overlap later ones
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // With three children, drawing position 0 returns child 2 and position 2 returns child 0,
        // so child 0 is drawn last.
        return childCount - drawingPosition - 1
    }
}
