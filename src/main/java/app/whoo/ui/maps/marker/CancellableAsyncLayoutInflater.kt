package app.whoo.ui.maps.marker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

/**
 * Inflates marker layouts off the main thread; the callback receives the view on the main thread.
 */
class CancellableAsyncLayoutInflater(context: Context) {

    private val inflater = AsyncLayoutInflater(context)

    fun inflate(@LayoutRes resId: Int, parent: ViewGroup?, callback: (View) -> Unit) {
        inflater.inflate(resId, parent) { view, _, _ -> callback(view) }
    }
}
