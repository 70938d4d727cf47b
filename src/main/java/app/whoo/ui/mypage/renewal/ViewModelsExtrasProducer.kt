/*
 * Supplies CreationExtras for a ViewModel lookup in priority order. A caller-supplied producer
 * wins when it returns non-null. Otherwise the lazily resolved owner's default extras are used if
 * it implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty is the fallback. The
 * owner is only resolved when the custom producer is absent or returns null.
 */
package app.whoo.ui.mypage.renewal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras を取得するデリゲート */
class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // 1. カスタム提供された extras があれば最優先
        extrasProducer?.invoke()?.let { return it }

        val owner = ownerDelegate.value
        // 2. owner が HasDefaultViewModelProviderFactory を実装していれば default extras
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
