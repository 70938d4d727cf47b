/*
 * Picks the owner's default ViewModel factory when it has one, otherwise the fragment's own
 * default factory.
 */
package app.whoo.ui.premium

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the `viewModels` default factory — the `{ factoryProducer ?: default }` lambda. */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner resolves it on the first call. For example, an owner without a
        // default factory falls through to the fragment's factory.
        return ownerDelegate.value
            .let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
    }
}
