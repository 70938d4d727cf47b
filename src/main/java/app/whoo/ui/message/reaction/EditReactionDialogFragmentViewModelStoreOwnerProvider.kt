/*
 * Wraps an owner-producing function and calls it again on every invoke, caching nothing.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.ViewModelStoreOwner

class EditReactionDialogFragmentViewModelStoreOwnerProvider(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
