package app.whoo.ui.top.register.password

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Holds no state; the password lives in the activity-scoped CreateAccountViewModel.
 */
class RegisterPasswordViewModel @Inject constructor(
) : ViewModel()
