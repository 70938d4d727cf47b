/*
 * Wraps every http, https or file URL in a string in a clickable LinkSpan that passes the URL to a
 * callback, then sets the result as the TextView's text.
 */
package app.whoo.extensions

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.regex.Pattern

@SuppressLint("ClickableViewAccessibility")
fun TextView.setTextWithLink(newText: String, textColor: Int? = null, onCLickUrl: (String) -> Unit) {
    val span = SpannableString(newText)
    // The last character class leaves out period, comma, semicolon, colon, question and
    // exclamation marks, so a URL that ends a sentence is captured without them.
    val matcher = Pattern.compile("(http|https|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]").matcher(newText)
    while (matcher.find()) {
        val url = matcher.group()
        span.setSpan(
            LinkSpan(url, textColor?.let { ContextCompat.getColor(context, it) }).apply {
                setOnClickListener(onCLickUrl)
            },
            matcher.start(),
            matcher.end(),
            0
        )
    }

    this.text = span
    // Without this movement method, taps never reach the clickable spans.
    this.movementMethod = LinkMovementMethod()
}
