/*
 * Sends a new disclosure scope to the server, then copies the scope the server returns into a
 * local repository, and reports the result as one Boolean through a flow. The update runs in
 * viewModelScope, while the callbackFlow stays open until an error or a loaded state sends a value
 * and closes it.
 */
package app.whoo.ui.mypage.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.yourworld.YourWorldRepository
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShareYourWorldDialogViewModel @Inject constructor(
  private val currentUserRepository: CurrentUserRepository,
  private val yourWorldRepository: YourWorldRepository,
) : ViewModel() {

  /**
   * The scope defaults to friend-only. The returned flow emits false on error, or true once the
   * local copy is written, and then completes.
   */
  fun updateYourWorldScope(scope: String = YourWorldDisclosureScope.YOUR_WORLD_FRIEND_ONLY.value): Flow<Boolean> = callbackFlow<Boolean> {
    viewModelScope.launch {
      currentUserRepository.update(HashMap<String, String>().also { it["your_world_disclosure_scope"] = scope })
        .toLoadState()
        .collect {
          when (it) {
            is LoadState.Loading -> {
            }

            is LoadState.Error -> {
              trySend(false)
              close()
            }

            is LoadState.Loaded -> {
              // Mirror the server-side scope into the local preference store
              val savedScope = it.value.yourWorldDisclosureScope ?: YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
              // An empty fetch means no local row exists yet, so the scope is inserted rather than
              // updated. A null server scope has already fallen back to the closed value.
              val hasPreference = yourWorldRepository.fetch()
              if (hasPreference.isEmpty()) {
                yourWorldRepository.insert(savedScope)
              } else {
                yourWorldRepository.update(savedScope)
              }
              trySend(true)
              close()
            }
          }
        }
    }

    // Keeps the flow open until close() runs in a terminal branch; loading states send nothing.
    awaitClose()
  }
}
