/*
 * Fetches the account's premium status once when the view model is created. The init coroutine
 * emits it as a UserCharge into a shared flow, and isSuperWhoo maps that flow to Booleans.
 */
package app.whoo.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.model.UserCharge
import app.whoo.model.toUserCharge
import app.whoo.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class PreviewMediaDialogViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Created with no replay, so a collector that subscribes after the emit does not receive the
     * value.
     */
    private val _userCharge: MutableSharedFlow<UserCharge> = MutableSharedFlow()

    init {
        viewModelScope.launch {
            // A failed lookup gives null, so nothing is emitted.
            accountRepository.premium().getOrNull()?.let {
                _userCharge.emit(it.toUserCharge())
            }
        }
    }

    fun isSuperWhoo(): Flow<Boolean> {
        return _userCharge.map { it is UserCharge.Premium }
    }

}
