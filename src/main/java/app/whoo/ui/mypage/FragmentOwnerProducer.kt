/*
 * Wraps a fragment as a function returning that same fragment on every call.
 */
package app.whoo.ui.mypage

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
