/*
 * Click handler that clears the reply target held by the view model.
 */
package app.whoo.ui.message

import android.view.View

internal class MessageListClearReplyingClickListener(
    private val fragment: MessageListFragment
) : View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.viewModel.clearReplying()
    }
}
