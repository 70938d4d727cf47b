/*
 * Gives a view model lazy its factory, resolving the owner through the Lazy, which builds it at
 * most once.
 */
package app.whoo.ui.message.reaction

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The fragment is used only when the resolved owner has no default factory.
 */
class EditReactionDialogFragmentViewModelFactoryProvider(
    val fragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The owner's default factory wins; otherwise the fragment's own default factory is used.
     */
    override fun invoke() = ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    }
        ?: fragment.defaultViewModelProviderFactory
}
