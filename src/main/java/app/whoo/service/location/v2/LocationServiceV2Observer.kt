/*
 * Wraps a function as a LiveData Observer that passes each changed value to it, with equality and
 * hash taken from that function.
 */
package app.whoo.service.location.v2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LocationServiceV2Observer(
    private val function: (Any) -> Unit
) : Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Another wrapper around an equal function counts as equal, whatever its class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any) = function(value)
}
