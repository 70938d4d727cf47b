/*
 * Saves the chosen color by storing only its themeId through SharedPreferencesHelper, so anything
 * that reads it back has to map that id to a WhooColor.
 */
package app.whoo.ui.whoocolor

import android.content.Context
import androidx.lifecycle.ViewModel
import app.whoo.SharedPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class WhooColorChangeViewModel @Inject constructor(
    @ApplicationContext val application: Context,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) :
    ViewModel() {

    fun changeWhooColor(whooColor: WhooColor) {
        sharedPreferencesHelper.setCurrentWhooColor(whooColor.themeId)
    }
}
