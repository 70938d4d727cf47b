/*
 * Returns the host Activity's default view model factory, looked up on each call, so the fragment
 * must be attached at that moment.
 */
package app.whoo.ui.stamp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Fragment を保持する Activity の既定の ViewModelProvider.Factory を返す。
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
