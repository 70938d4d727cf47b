package app.whoo.ui.premium

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the `viewModels` owner's [ViewModelStore] — the `{ owner.viewModelStore }` lambda. */
class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the lazy owner here defers resolving it until the store is first needed.
        return ownerDelegate.value.viewModelStore
    }
}
