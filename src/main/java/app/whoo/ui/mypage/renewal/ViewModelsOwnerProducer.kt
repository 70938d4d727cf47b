/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package app.whoo.ui.mypage.renewal

import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelStoreOwner を取得するデリゲート */
class ViewModelsOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
