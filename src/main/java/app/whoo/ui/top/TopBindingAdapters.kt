/*
 * Data-binding adapter that loads a non-null URL into a WebView, first making the page fit the
 * view's width.
 */
package app.whoo.ui.top

import android.webkit.WebView
import androidx.databinding.BindingAdapter

object TopBindingAdapters {
    @BindingAdapter("loadUrl")
    @JvmStatic
    fun loadUrl(view: WebView, url: String?) {
        url?.let {
            view.settings.loadWithOverviewMode = true
            view.settings.useWideViewPort = true
            view.loadUrl(it)
        }
    }
}
