/*
 * Supplies CreationExtras for a view model lookup, preferring the producer's result, then the
 * resolved owner's default extras, then an empty set.
 */
package app.whoo.ui.userpage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class UserPageCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()

        // Because of the elvis operator, a non-null producer result means ownerDelegate is never
        // resolved, and an owner without a default factory yields CreationExtras.Empty.
        return extras ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
