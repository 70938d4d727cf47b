/*
 * Function0 wrapper that calls the given owner producer on every invocation, with no caching of
 * its result.
 */
package app.whoo.ui.setting

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

@Suppress("DEPRECATION")
class OwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
