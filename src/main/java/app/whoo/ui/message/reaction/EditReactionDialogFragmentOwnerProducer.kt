package app.whoo.ui.message.reaction

import androidx.fragment.app.Fragment

/**
 * Always returns the fragment it was given, as the owner producer.
 */
class EditReactionDialogFragmentOwnerProducer(val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
