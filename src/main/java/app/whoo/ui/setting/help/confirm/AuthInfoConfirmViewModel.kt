/*
 * Holds the confirmation screen's state. It fetches the account email on creation and republishes
 * it through email, and it turns row taps into ordinals emitted on listItem.
 */
package app.whoo.ui.setting.help.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AuthInfoConfirmViewModel @Inject constructor(
  private val accountRepository: AccountRepository
) : ViewModel() {

  /**
   * With no replay, a tap emitted while no collector is subscribed is dropped.
   */
  private val _listItem = MutableSharedFlow<Int>()
  val listItem: SharedFlow<Int> = _listItem

  /**
   * replay = 1 lets a collector that subscribes after the fetch still receive the latest email.
   */
  private val _email = MutableSharedFlow<String>(replay = 1)
  val email: SharedFlow<String> = _email

  init {
    syncEmail()
  }

  /**
   * Returns the Job so a caller can join or cancel a refresh.
   */
  fun syncEmail(): Job = viewModelScope.launch {
    accountRepository.getEmail().onSuccess { email ->
      _email.emit(email)
    }.onFailure {
      // Failures are only logged, so email emits nothing new and keeps any earlier value.
      Timber.d("error: ${it.message}")
    }
  }

  fun onClickList(id: Int) {
    viewModelScope.launch {
      _listItem.emit(id)
    }
  }
}
