/*
 * Exposes a single action that sends the premium recommendation request through the account
 * repository and ignores its result.
 */
package app.whoo.ui.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SuperWhooAppealViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
) : ViewModel() {
    fun postWhooPremiumRecommend() {
        // The call runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { accountRepository.postWhooPremiumRecommend() }
    }
}
