/*
 * Base dialog that takes its theme from the stored WhooColor and calls subclass hooks as it shows
 * and ends: onResume runs setCurrentClassName every time the dialog comes back, while
 * setPreClassName runs only once, at destroy.
 */
package app.whoo.common.gatekeeper

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.whoo.SharedPreferencesHelper
import app.whoo.ui.whoocolor.WhooColor
import javax.inject.Inject

/**
 *  Base DialogFragment that applies the current WhooColor theme.
 *
 */
abstract class GatekeeperDialogFragment : DialogFragment() {

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog that is not yet created, so it runs here; reading
        // currentWhooColor needs sharedPreferencesHelper injected before this point, or the
        // lateinit access throws.
        setStyle(STYLE_NORMAL, currentWhooColor.getFragmentTheme(this))
    }

    override fun onResume() {
        super.onResume()
        setCurrentClassName()
    }

    override fun onDestroy() {
        super.onDestroy()
        setPreClassName()
    }

    /**
     * 計測する画面表示時のクラス名を設定します。
     *
     * サブクラスではクラス名の静的な文字列を設定するようにしてください。
     */
    protected abstract fun setCurrentClassName()

    protected abstract fun setPreClassName()

    open val currentWhooColor: WhooColor get() = WhooColor.getCurrentWhooColor(sharedPreferencesHelper)
}
