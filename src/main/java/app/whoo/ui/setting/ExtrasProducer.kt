/*
 * Supplies CreationExtras for a ViewModel lookup by trying three sources in turn: the given
 * producer, then the owner's default extras, then CreationExtras.Empty.
 */
package app.whoo.ui.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

@Suppress("DEPRECATION")
class ExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The Lazy owner is resolved only if the producer is null or returns null. An owner
        // without HasDefaultViewModelProviderFactory yields Empty.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
            hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
