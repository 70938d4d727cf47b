/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package app.whoo.ui.userpage

import androidx.fragment.app.Fragment

class UserPageFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
