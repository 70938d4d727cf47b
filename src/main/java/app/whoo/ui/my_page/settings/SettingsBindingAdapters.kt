/*
 * Data-binding adapter for the "loadUrl" attribute that loads the bound URL into a WebView with
 * overview mode and wide viewport enabled.
 */
package app.whoo.ui.my_page.settings

import android.webkit.WebView

import androidx.databinding.BindingAdapter

object SettingsBindingAdapters {

    @JvmStatic
    @BindingAdapter("loadUrl")
    fun loadUrl(view: WebView, url: String?) {
        // A null URL leaves the WebView and its settings untouched.
        if (url != null) {
            view.settings.loadWithOverviewMode = true
            view.settings.useWideViewPort = true
            view.loadUrl(url)
        }
    }
}
