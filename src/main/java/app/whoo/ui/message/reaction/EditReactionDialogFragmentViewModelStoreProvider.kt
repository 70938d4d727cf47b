/*
 * Reads the Lazy's value on each invoke, which resolves the owner if not yet done, then returns
 * its store.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditReactionDialogFragmentViewModelStoreProvider(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
