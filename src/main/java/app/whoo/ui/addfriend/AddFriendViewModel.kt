/*
 * Holds the add-friend screen state: the entered friend name, the selected User and an error
 * message as LiveData, plus a one-shot stream of user ids to open. Setters use postValue, so they
 * can be called from any thread and observers see the value later on the main thread.
 * fetchFriendFlow wraps the repository lookup in LoadState.
 */
package app.whoo.ui.addfriend

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AddFriendViewModel @Inject constructor(@ApplicationContext application: Context,
  private val sharedPreferencesHelper: SharedPreferencesHelper, private val userRepository:
    UserRepository) : ViewModel() {
  private val context: Context

  /**
   * Created with no replay or buffer, so an id emitted while nothing is collecting is dropped.
   */
  private val _openUserPage: MutableSharedFlow<Long> = MutableSharedFlow()

  val openUserPage: SharedFlow<Long>
    get() = _openUserPage

  private val _friendName: MutableLiveData<String>

  val friendName: LiveData<String>
    get() = _friendName

  private val _friend: MutableLiveData<User>

  val friend: LiveData<User>
    get() = _friend

  private val _error: MutableLiveData<String>

  val error: LiveData<String>
    get() = _error

  init {
    // Stores the application context rather than an Activity context, so it does not depend on a
    // screen's lifecycle.
    this.context = application.getApplicationContext()
    this._friendName = MutableLiveData()
    this._friend = MutableLiveData()
    this._error = MutableLiveData()
  }

  /**
   * emit suspends, so it runs in viewModelScope, which is cancelled when the ViewModel is cleared.
   */
  public fun onClickUser(userId: Long) {
    viewModelScope.launch {
      _openUserPage.emit(userId)
    }
  }

  /**
   * Observers of friend and friendName receive null after this and must handle it.
   */
  public fun clearFriend() {
    _friend.postValue(null)
    _friendName.postValue(null)
  }

  /**
   * Only records the name. No repository lookup happens here.
   */
  public fun fetchFriend(friendName: String) {
    _friendName.postValue(friendName)
  }

  public fun friendDetail(user: User) {
    _friend.postValue(user)
  }

  /**
   * Each call builds a new StateFlow that starts at Loading. With Lazily, the repository flow
   * starts at the first subscriber and runs until viewModelScope ends, so calling this twice
   * starts two lookups.
   */
  public fun fetchFriendFlow(friendId: String): StateFlow<LoadState<UserDetail>> {
    return userRepository.getUser(friendId).toLoadState().stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
  }

  public fun onError(errorText: String) {
    _error.postValue(errorText)
  }

  public fun clearError() {
    _error.postValue(null)
  }
}
