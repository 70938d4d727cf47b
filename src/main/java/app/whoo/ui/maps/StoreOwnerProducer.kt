/*
 * Delegates to the supplied owner producer on every call, without caching the returned owner.
 */
package app.whoo.ui.maps

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {

    override fun invoke() = ownerProducer()
}
