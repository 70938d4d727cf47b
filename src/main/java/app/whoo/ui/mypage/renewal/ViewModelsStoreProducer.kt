/*
 * Reads the owner Lazy, creating the owner on first access, and returns that owner's
 * ViewModelStore.
 */
package app.whoo.ui.mypage.renewal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelStore を取り出すデリゲート */
class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
