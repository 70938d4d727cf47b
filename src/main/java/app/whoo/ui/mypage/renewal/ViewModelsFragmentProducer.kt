/*
 * Returns the fragment passed at construction, unchanged, on every invocation.
 */
package app.whoo.ui.mypage.renewal

import androidx.fragment.app.Fragment

/** Fragment そのものを返す単純なデリゲート */
class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
