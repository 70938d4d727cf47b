/*
 * Hilt-injectable view model with no constructor arguments, fields or methods.
 */
package app.whoo.ui.top.register.password

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegisterPasswordViewModel @Inject constructor(
) : ViewModel()
