/*
 * Adapts a Kotlin function to a LiveData Observer, calling the function with each changed value.
 */
package app.whoo.ui.message

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MessageListObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Adapters that wrap the same function are equal and hash alike, so lookups based on equality
     * treat them as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
