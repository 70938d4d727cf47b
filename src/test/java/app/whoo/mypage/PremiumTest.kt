package app.whoo.mypage

import android.view.View
import androidx.core.os.bundleOf
import app.whoo.R
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.call
import app.whoo.host.screenViewModel
import app.whoo.host.shownFragment
import app.whoo.host.shownView
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.host.clickWhenReady
import app.whoo.model.UserCharge
import app.whoo.ui.premium.SuperWhooSubscribeFlowParam
import app.whoo.ui.setting.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 34-35: the premium offer opens from settings; billing answers unpaid, so nothing is bought and the features stay locked. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Test
    fun unpaidUserReachesTheOfferButStaysFree() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        assertTrue(activity.openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
        val settings = activity.screenViewModel<SettingsViewModel>()
        idleUntil { settings.userCharge.value != null && settings.settingTopBanner.value != null }
        assertEquals(UserCharge.Free, settings.userCharge.value)
        assertFalse("the premium toggle stays off", settings.isSuperWhooEnabled())
        assertEquals(View.GONE, activity.shownView<View>(R.id.super_whoo_banner).visibility)

        // A free user asking for premium is sent to the offer, not to the feature list.
        settings.onClickSuperWhoo()
        assertTrue(activity.reaches(R.id.SuperWhooAppealFragment))
        activity.navController().navigate(
            R.id.action_to_super_whoo_subscribe,
            bundleOf("superWhooSubscribeFlowParam" to SuperWhooSubscribeFlowParam.createFromSettingsMenu()),
        )
        assertTrue(activity.reaches(R.id.SuperWhooSubscribeFragment))
        clickWhenReady(activity.shownFragment(), R.id.subscribe)
        idleUntil(3_000)
        assertEquals(R.id.SuperWhooSubscribeFragment, activity.navController().currentDestination?.id)
        assertTrue(alice.call("GET", "whoo_premium/premium_user")["premium_user"].isJsonNull)
    }
}
