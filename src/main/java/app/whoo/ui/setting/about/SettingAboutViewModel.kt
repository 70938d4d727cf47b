/*
 * Gives the about screen access to the current user repository and a way to load the current user.
 */
package app.whoo.ui.setting.about

import androidx.lifecycle.ViewModel
import app.whoo.api.response.User
import app.whoo.repository.CurrentUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingAboutViewModel @Inject constructor(
  val currentUserRepository: CurrentUserRepository,
) : ViewModel() {
  /**
   * Returns the repository's Result unchanged. It must be called from a coroutine.
   */
  suspend fun fetchSelf(): Result<User> {
    return currentUserRepository.fetch()
  }
}
