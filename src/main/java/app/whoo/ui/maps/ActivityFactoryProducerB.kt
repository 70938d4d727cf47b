/*
 * Returns the host activity's default view-model factory, read afresh on each call from the
 * attached activity.
 */
package app.whoo.ui.maps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerB(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
