/*
 * Returns the host Activity's ViewModelStore, so view models from it are shared with the Activity;
 * requireActivity throws if detached.
 */
package app.whoo.ui.stamp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Fragment を保持する Activity の ViewModelStore を返す。
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
