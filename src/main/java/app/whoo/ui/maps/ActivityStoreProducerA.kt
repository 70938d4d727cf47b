/*
 * Returns the host activity's view-model store; requireActivity throws if the fragment is not
 * attached.
 */
package app.whoo.ui.maps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerA(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
