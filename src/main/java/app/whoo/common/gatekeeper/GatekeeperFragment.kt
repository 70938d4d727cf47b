/*
 * Base fragment that makes the views it inflates use the stored WhooColor theme and calls subclass
 * hooks around visibility: setCurrentClassName on each resume and setPreClassName on each pause,
 * so the two alternate as the fragment is shown and hidden.
 */
package app.whoo.common.gatekeeper

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.whoo.SharedPreferencesHelper
import app.whoo.ui.whoocolor.WhooColor
import javax.inject.Inject

/**
 *  Base Fragment that inflates its views with the current WhooColor theme.
 *
 */
abstract class GatekeeperFragment : Fragment() {

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater over a ContextThemeWrapper applies the theme to views inflated
        // through this fragment without changing the activity's theme; sharedPreferencesHelper
        // must already be injected when this runs.
        return inflater.cloneInContext(
                ContextThemeWrapper(
                    requireContext(),
                    currentWhooColor.getFragmentTheme(this)
                )
            )
    }

    /**
     * Re-read from preferences on every access, so a changed color takes effect only when a new
     * inflater is obtained.
     */
    val currentWhooColor: WhooColor get() = WhooColor.getCurrentWhooColor(sharedPreferencesHelper)

    override fun onResume() {
        super.onResume()
        setCurrentClassName()
    }

    override fun onPause() {
        super.onPause()
        setPreClassName()
    }

    /**
     * 計測する画面表示時のクラス名を設定します。
     *
     * サブクラスではクラス名の静的な文字列を設定するようにしてください。
     */
    protected abstract fun setCurrentClassName()

    protected abstract fun setPreClassName()
}
