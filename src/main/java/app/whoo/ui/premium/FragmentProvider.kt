package app.whoo.ui.premium

import androidx.fragment.app.Fragment

/**
 * Returns the owning [Fragment] — the default owner producer of a `viewModels` delegate.
 */
class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Always the same fragment, so view models scope to its own store.
     */
    override fun invoke(): Fragment = fragment
}
