/*
 * Supplies a view model factory on demand by resolving the lazy store owner only when invoked,
 * then choosing between that owner's default factory and the fragment's.
 */
package app.whoo.ui.premium

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the owner's default factory, or the fragment's when the owner has none. */
class MonitoringSpotListFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here forces the lazy owner at invocation, not at construction.
        val storeOwner: ViewModelStoreOwner = ownerDelegate.value
        // A safe cast yields null for owners without a default factory, which triggers the elvis
        // fallback.
        return (storeOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
