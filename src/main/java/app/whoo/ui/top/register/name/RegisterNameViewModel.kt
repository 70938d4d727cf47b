/*
 * Empty view model for the name screen, with no dependencies, state or methods.
 */
package app.whoo.ui.top.register.name

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegisterNameViewModel @Inject constructor(

): ViewModel()
