/*
 * Provides the tooltip dialog's Hilt-injected view model, which holds the shared preferences
 * helper.
 */
package app.whoo.ui.checkin.myspot.tooltips

import androidx.lifecycle.ViewModel
import app.whoo.SharedPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AutoCheckInMySpotToolTipsViewModel @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : ViewModel()
