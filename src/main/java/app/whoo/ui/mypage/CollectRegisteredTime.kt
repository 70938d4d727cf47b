/*
 * Feeds each registered time the view model emits back into its countdown update.
 */
package app.whoo.ui.mypage

suspend fun MyPageFragment.collectRegisteredTime() {
    viewModel.registeredTime.collect {
        viewModel.updateCountDown(it)
    }
}
