/*
 * A URL span whose click runs a callback that can be set, instead of URLSpan's own click handling.
 * The link is drawn without an underline and in an optional color.
 */
package app.whoo.extensions

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

internal class LinkSpan(
    url: String,
    var color: Int?
) : URLSpan(url) {

    private var onClickListener: ((url: String) -> Unit)? = null

    fun setOnClickListener(action: (url: String) -> Unit) {
        onClickListener = action
    }

    override fun onClick(widget: View) {
        // A click does nothing if no listener has been set.
        onClickListener?.invoke(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        color?.let { ds.color = it }
        ds.isUnderlineText = false
    }
}
