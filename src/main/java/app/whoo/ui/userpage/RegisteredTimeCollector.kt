/*
 * Suspends while collecting the view model's registered time, passing each value on as a countdown
 * update.
 */
package app.whoo.ui.userpage

internal suspend fun UserPageFragment.collectRegisteredTime() {
    viewModel.registeredTime.collect(CountDownCollector(this))
}
