/*
 * Gives a view model lazy its CreationExtras, preferring the caller's producer over the owner's
 * defaults.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EditReactionDialogFragmentViewModelExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A caller's extrasProducer wins; otherwise the owner's default extras, else
     * CreationExtras.Empty.
     */
    override fun invoke() = extrasProducer?.invoke() ?: run {
        // The Lazy is read only when no extrasProducer was given, so the owner is not resolved
        // otherwise.
        val owner = ownerDelegate.value
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
