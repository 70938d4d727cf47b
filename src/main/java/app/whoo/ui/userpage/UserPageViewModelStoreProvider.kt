/*
 * Returns the ViewModelStore of the lazily resolved owner: the first call forces the Lazy, and
 * later calls reuse the same owner.
 */
package app.whoo.ui.userpage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class UserPageViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
