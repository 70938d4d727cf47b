/*
 * Supplies CreationExtras on demand: a caller-given producer wins, otherwise the owner's default
 * extras are used, or an empty set when the owner offers no default factory.
 */
package app.whoo.ui.premium

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves the `viewModels` default-creation-extras supplier — the `{ extrasProducer?.invoke()
 * ?: default }` lambda.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner delegate is read only when no producer was given, so the owner is not resolved
        // at all in that case.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value
                .let { owner ->
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                }
    }
}
