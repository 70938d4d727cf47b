/*
 * Returns the view-model store of the lazily resolved owner; the first call resolves it and later
 * calls reuse it.
 */
package app.whoo.ui.maps

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
