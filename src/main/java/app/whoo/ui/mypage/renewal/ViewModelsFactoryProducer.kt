/*
 * Picks the ViewModelProvider.Factory for a lookup. It uses the owner's default factory when the
 * owner implements HasDefaultViewModelProviderFactory, and otherwise the fragment's own default
 * factory. Every call reads the owner Lazy, so the owner must be obtainable whenever the factory
 * is requested.
 */
package app.whoo.ui.mypage.renewal

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelProvider.Factory を取得するデリゲート */
class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // 1. owner が HasDefaultViewModelProviderFactory を実装していればその既定ファクトリを使う
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory?.let { return it }

        // 2. それ以外は Fragment の既定ファクトリ
        return fragment.defaultViewModelProviderFactory
    }
}
