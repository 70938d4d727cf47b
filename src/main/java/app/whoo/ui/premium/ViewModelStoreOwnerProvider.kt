package app.whoo.ui.premium

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the `viewModels` owner producer — the `{ ownerProducer() }` lambda — cast to
 * [ViewModelStoreOwner].
 */
class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Unchecked cast: a producer returning a non-owner throws ClassCastException here.
        return ownerProducer() as ViewModelStoreOwner
    }
}
