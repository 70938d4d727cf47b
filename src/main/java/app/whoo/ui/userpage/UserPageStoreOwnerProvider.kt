/*
 * Forwards each call to the wrapped producer, so it runs again every time and nothing is cached
 * here.
 */
package app.whoo.ui.userpage

import androidx.lifecycle.ViewModelStoreOwner

class UserPageStoreOwnerProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
