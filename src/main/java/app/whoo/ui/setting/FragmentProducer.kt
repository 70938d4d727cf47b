/*
 * Wraps a fragment as a Function0 that returns that same fragment on every call.
 */
package app.whoo.ui.setting

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

@Suppress("DEPRECATION")
class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
