package app.whoo.common.gatekeeper

import android.os.Bundle
import android.view.View
import app.whoo.SharedPreferencesHelper
import app.whoo.ui.whoocolor.WhooColor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 *  Base BottomSheetDialogFragment that applies the current WhooColor theme.
 *
 */
abstract class GatekeeperBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    /**
     * Lazy, so requireContext runs on first access and throws if the fragment is not attached
     * then.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    private var onCreateAt: Long? = null

    /**
     * Falls back to 0 when read before onCreate, which yields the whole epoch time in milliseconds
     * instead of a duration. After onCreate has run, created at 1000 and read at 4000 gives 3000
     * ms.
     */
    protected val timeOnPage: Long get() = System.currentTimeMillis() - (onCreateAt ?: 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so the theme is chosen here. The
        // theme is read from sharedPreferencesHelper, which must already be injected.
        setStyle(STYLE_NORMAL, currentWhooColor.getFragmentTheme(this))
        onCreateAt = System.currentTimeMillis()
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

    /**
     * The view that holds the sheet's content, the one the half modal opens; null before the
     * view is created or when the sheet has none.
     */
    open fun getContent(): View? = null
}
