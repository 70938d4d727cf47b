/*
 * Turns an untyped owner producer into a ViewModelStoreOwner producer; invoke throws
 * ClassCastException if the result is not one.
 */
package app.whoo.ui.mypage

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
