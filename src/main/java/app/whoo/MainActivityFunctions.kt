/*
 * Actions fragments ask the hosting activity to perform: profile image upload and alert dialogs.
 */
package app.whoo

interface MainActivityFunctions {
    fun launchProfileImageUploader()
    fun showAlertDialog(title: String, message: String)
    fun showAlertDialog(titleId: Int, message: String)
    fun showAlertDialog(titleId: Int, messageId: Int)
}
