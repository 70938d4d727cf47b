/*
 * Toggles the dialog's editing controls for each edit mode: Editing shows title, reset, complete
 * and the reaction container and hides customize.
 */
package app.whoo.ui.message.reaction

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

internal class EditModeCollector(private val fragment: EditReactionDialogFragment) : FlowCollector<EditReactionViewModel.EditMode> {
    override suspend fun emit(mode: EditReactionViewModel.EditMode) {
        with(fragment.binding) {
            if (mode is EditReactionViewModel.EditMode.Editing) {
                title.visibility = View.VISIBLE
                reset.visibility = View.VISIBLE
                complete.visibility = View.VISIBLE
                reactionContainer.visibility = View.VISIBLE
                customize.visibility = View.GONE
            } else {
                title.visibility = View.GONE
                reset.visibility = View.GONE
                complete.visibility = View.GONE
                reactionContainer.visibility = View.GONE
                // Customize shows only for None; any other mode that is not Editing leaves all
                // five views hidden.
                customize.visibility = if (mode !is EditReactionViewModel.EditMode.None) View.GONE else View.VISIBLE
            }
        }
    }
}
