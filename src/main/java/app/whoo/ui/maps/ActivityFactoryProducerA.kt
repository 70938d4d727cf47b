/*
 * Gives the host activity's default view-model factory; call it only once the fragment is attached
 * to an activity.
 */
package app.whoo.ui.maps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerA(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
