/*
 * Suspends for ten seconds, then calls setInputtingPrevUserState on the view model.
 */
package app.whoo.ui.message

import kotlinx.coroutines.delay

internal suspend fun MessageListViewModel.awaitTypingStateReset() {
  // 一定時間の経過で入力のステータスをリセットして取り消す
  delay(10_000L)
  setInputtingPrevUserState()
}
