/*
 * Overloads let callers pass the title and message as resource IDs or as strings; only the string
 * title may be null.
 */
package app.whoo.ui.userpage

/**
 * 子フラグメントから、MainActivity のメソッドを実行できるようにするインターフェース
 */
interface MainActivityFunctions {
    fun showAlertDialog(titleId: Int, messageId: Int)
    fun showAlertDialog(titleId: Int, message: String)
    fun showAlertDialog(title: String?, message: String)
    fun launchProfileImageUploader()
    fun isShowingAlertDialog(): Boolean
}
