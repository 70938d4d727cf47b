package app.whoo.billing

import android.os.Handler
import android.os.Looper

/**
 * Runs a block on the main thread: at once when called there, else posted to the main looper.
 */
object HandlerHelper {

    private val handler = Handler(Looper.getMainLooper())

    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            handler.post(block)
        }
    }
}
