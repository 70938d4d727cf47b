/*
 * Base for fragments whose views take the theme of the stored whoo color. onGetLayoutInflater
 * clones the default inflater into a ContextThemeWrapper built from that color's fragment theme,
 * so layouts inflated with it pick up the theme.
 */
package app.whoo.ui.whoocolor

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.whoo.SharedPreferencesHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
abstract class WhooColorFragment: Hilt_WhooColorFragment() {

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
        return defaultInflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                getCurrentWhooColor().getFragmentTheme(this@WhooColorFragment),
            )
        )
    }

    /**
     * Open, so a subclass can theme itself with a color other than the stored one.
     */
    open fun getCurrentWhooColor(): WhooColor {
        return WhooColor.getCurrentWhooColor(sharedPreferencesHelper)
    }
}
