/*
 * A function object that always returns the fragment it was built with.
 */
package app.whoo.ui.message.reaction

import androidx.fragment.app.Fragment

class EditReactionDialogFragmentOwnerProducer(val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
