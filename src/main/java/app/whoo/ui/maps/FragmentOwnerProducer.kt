/*
 * Returns the same wrapped fragment on every call, for use as an owner producer.
 */
package app.whoo.ui.maps

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
