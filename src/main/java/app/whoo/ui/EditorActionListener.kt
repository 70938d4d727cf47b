/*
 * Callbacks from a search field for Done with its text, or a cancel tap.
 */
package app.whoo.ui

interface EditorActionListener {
    fun onEditActionDone(searchWord: String)
    fun onTapCancel()
}
