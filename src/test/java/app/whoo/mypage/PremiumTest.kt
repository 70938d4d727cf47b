/*
 * Drives the premium screens end to end through the main activity against the server from
 * standInServer, which Kotlin's use closes when each test's block ends, even on a failed
 * assertion. The first test goes from the appeal to the offer, tries an unpaid purchase, then a
 * paid one with StandInPlayStore.paid and storeConfirmsPurchases set, and ends on the feature
 * list. The second opens the feature list directly and walks its notification, history and
 * monitoring screens. Each step checks both the destination shown and the server's answer through
 * SignedIn.call, and the private extensions at the end read the server's premium endpoints.
 */
package app.whoo.mypage

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.call
import app.whoo.host.tap
import app.whoo.host.clickWhenReady
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.rowWith
import app.whoo.host.SignedIn
import app.whoo.host.shownFragment
import app.whoo.host.shownView
import app.whoo.host.shot
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.ui.MainActivity
import app.whoo.ui.premium.SuperWhooSubscribeFlowParam
import app.whoo.ui.setting.SettingsFragmentDirections
import com.android.billingclient.api.StandInPlayStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The premium screens. Settings shows its premium banner and row only with SuperWhooEnabled, which stays
 * off, and the server makes nobody premium unless a test says the store confirms a purchase; so these tests open the
 * appeal and the feature list from settings with the directions settings uses for them (the banner's, and the row's
 * for a premium user).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumTest {
    @Test
    fun appealLeadsToTheOfferAndAPurchaseAnswersUnpaid() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        assertTrue(activity.openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
        // The banner is checked before navigating by hand: with it GONE there is nothing to tap,
        // so the appeal is reached through SettingsFragmentDirections instead.
        assertEquals("the premium toggle stays off", View.GONE, activity.shownView<View>(R.id.super_whoo_banner).visibility)
        // createFromSettingsBanner gives the same parameter the banner's direction carries, so the
        // appeal starts as if opened from that banner.
        activity.navController().navigate(
            SettingsFragmentDirections.actionToSuperWhooAppeal(SuperWhooSubscribeFlowParam.createFromSettingsBanner())
        )
        assertTrue(activity.reaches(R.id.SuperWhooAppealFragment))
        // The wait reads the server, not the screen; the next assertion takes a false recommend
        // target as the appeal having reported itself.
        idleUntil { !alice.recommendTarget() }
        assertFalse("the appeal tells the server it was shown", alice.recommendTarget())
        activity.writeScreen(File("target/screens/premium-appeal"))

        clickWhenReady(activity.shownFragment(), R.id.lookup_button)
        assertTrue(activity.reaches(R.id.SuperWhooSubscribeFragment))
        val monthly = activity.shownView<TextView>(R.id.subscription_monthly_price)
        // The monthly price is filled in after the screen opens, so it is read only once
        // non-empty; read earlier, it would compare an empty text with ¥480.
        idleUntil { monthly.text.isNotEmpty() }
        assertEquals("¥480", monthly.text.toString())
        // The yearly charge asserted is ten times the monthly price: 480 × 10 = 4,800.
        assertEquals("¥4,800", activity.shownView<TextView>(R.id.subscription_every_year_price_charge).text.toString())
        activity.writeScreen(File("target/screens/premium-subscribe"))

        // StandInPlayStore.paid is still false, so this first tap is the unpaid purchase.
        clickWhenReady(activity.shownFragment(), R.id.subscribe)
        // A fixed idle rather than a condition: the expected outcome is that nothing changes, so
        // there is no state to wait for.
        idleUntil(3_000)
        // Moving on to the completed screen after an unpaid purchase would fail here.
        assertEquals(R.id.SuperWhooSubscribeFragment, activity.navController().currentDestination?.id)
        // The latest dialog must be the offer's own dialog; any dialog opened after it, such as an
        // error, would be the latest and the two would differ.
        assertSame("no error dialog over the offer", (activity.shownFragment() as DialogFragment).dialog, ShadowDialog.getLatestDialog())
        // After the unpaid tap the server still holds a JSON null for her premium_user.
        assertTrue(alice.call("GET", "whoo_premium/premium_user")["premium_user"].isJsonNull)

        // Paid (this test's store says so, and the server's check with the store confirms it): the completed screen.
        StandInPlayStore.paid = true
        // it is the value standInServer returned, so this flag belongs to this test's server,
        // while paid is set on StandInPlayStore itself and outlives the test.
        it.storeConfirmsPurchases = true
        // Every step after paid is set runs inside the try, so a failed assertion still leaves the
        // store reset for later tests in the same run.
        try {
            clickWhenReady(activity.shownFragment(), R.id.subscribe)
            assertTrue(activity.reaches(R.id.SuperWhooSubscriptionCompletedFragment))
            // A non-null premium_user is the server's record that the paid purchase went through.
            assertFalse(alice.call("GET", "whoo_premium/premium_user")["premium_user"].isJsonNull)
            activity.writeScreen(File("target/screens/premium-completed"))
            clickWhenReady(activity.shownFragment(), R.id.lets_go_button)
            assertTrue(activity.reaches(R.id.SuperWhooFeatureListFragment))
            // Her badge, switched on in the feature list, shows in the users' answers now that she is premium.
            idleUntil(1_000)
            activity.shownView<View>(R.id.premium_badge_switch).tap()
            // badge is a lambda, so each call fetches the user again; the wait and the assertion
            // both read the server's current is_display_premium_badge.
            val badge = { alice.call("GET", "users/${alice.user.id}")["user"].asJsonObject["is_display_premium_badge"].asBoolean }
            idleUntil { badge() }
            assertTrue(badge())
            activity.shot("premium-feature-list")
            // Back from the list passes neither the premium-now screen nor the appeal.
            (activity.shownFragment() as DialogFragment).dialog!!.onBackPressed()
            assertTrue(activity.reaches(R.id.SettingsFragment))
        } finally {
            // Both paid and the recorded purchases are reset, whether the test passed or failed.
            StandInPlayStore.paid = false
            StandInPlayStore.purchases.clear()
        }
    }

    @Test
    fun featureListOpensItsFeatures() = standInServer().use {
        // friends() gives the activity and two signed-in users in this order; the friend tapped as
        // kenta below must be friend, since the spot is then counted under friend's id.
        val (activity, me, friend) = friends()
        // The feature list opens through settings' direction with no purchase first.
        activity.openFeatureList()
        activity.writeScreen(File("target/screens/premium-features"))

        clickWhenReady(activity.shownFragment(), R.id.notification_settings)
        assertTrue(activity.reaches(R.id.SettingNotificationFragment))
        val rows = activity.shownView<RecyclerView>(R.id.recycler_view)
        idleUntil { rows.childCount == 2 }
        // The same count is asserted after the wait, so a wait that ends without two rows fails
        // with the actual count.
        assertEquals(2, rows.childCount)
        activity.writeScreen(File("target/screens/premium-notifications"))
        // Tapping row 0 and then finding stamp_message disabled on the server ties the first row
        // to that notification type.
        rows.getChildAt(0).findViewById<View>(R.id.check)!!.tap()
        idleUntil { me.notificationStatus("stamp_message") == "disable" }
        assertEquals("disable", me.notificationStatus("stamp_message"))
        clickWhenReady(activity.shownFragment(), R.id.close)

        assertTrue(activity.reaches(R.id.SuperWhooFeatureListFragment))
        clickWhenReady(activity.shownFragment(), R.id.look_back_whats_up)
        assertTrue(activity.reaches(R.id.WhatsUpHistoryFragment))
        val empty = activity.shownView<View>(R.id.empty_image)
        // A new pair of friends has no history, so the empty image is what the screen ends on; the
        // wait covers its loading.
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        activity.writeScreen(File("target/screens/premium-whats-up-history"))
        clickWhenReady(activity.shownFragment(), R.id.close_view)

        assertTrue(activity.reaches(R.id.SuperWhooFeatureListFragment))
        // Spot monitoring: she picks her friend and registers a spot for him, where the map is.
        clickWhenReady(activity.shownFragment(), R.id.monitoring_settings)
        assertTrue(activity.reaches(R.id.SelectMonitoringTargetUserListFragment))
        val kenta = activity.shownView<RecyclerView>(R.id.recycler_view).rowWith(R.id.display_name, "kenta")
        idleUntil(1000)
        activity.writeScreen(File("target/screens/premium-monitoring-target"))
        kenta.tap()
        assertTrue(activity.reaches(R.id.MonitoringSpotListFragment))
        val add = activity.shownView<RecyclerView>(R.id.recycler_view)
            .rowWith(R.id.spot_name, activity.getString(R.string.superwhoo_monitoring_add_spot))
        activity.writeScreen(File("target/screens/premium-monitoring-spots"))
        add.tap()
        assertTrue(activity.reaches(R.id.SettingMonitoringSpotFragment))
        activity.writeScreen(File("target/screens/premium-monitoring-spot"))
        clickWhenReady(activity.shownFragment(), R.id.register)
        idleUntil { me.monitoringSpotsOf(friend).size() > 0 }
        // Exactly one spot is expected, so a second registration from the same tap would fail
        // here.
        assertEquals(1, me.monitoringSpotsOf(friend).size())

        // Back on the feature list, the friend list shows him among the friends she is notified of.
        assertTrue(activity.reaches(R.id.SettingMonitoringSpotFragment))
        // Each page_close goes back one screen, in the listed order; every arrival is asserted, so
        // a close that skips a screen fails at that step.
        for (screen in listOf(R.id.MonitoringSpotListFragment, R.id.SelectMonitoringTargetUserListFragment, R.id.SuperWhooFeatureListFragment)) {
            clickWhenReady(activity.shownFragment(), R.id.page_close)
            assertTrue(activity.reaches(screen))
        }
        clickWhenReady(activity.shownFragment(), R.id.monitoring_settings)
        assertTrue(activity.reaches(R.id.SelectMonitoringTargetUserListFragment))
        val targets = activity.shownView<RecyclerView>(R.id.recycler_view)
        targets.rowWith(R.id.display_name, "kenta")
        // Child 0 is read as the section header above kenta's row, and its text must be the
        // on-section title; the cast fails if the first child is not a TextView.
        assertEquals(activity.getString(R.string.superwhoo_monitoring_section_on), (targets.getChildAt(0) as TextView).text.toString())

        // The list closes by its close button.
        clickWhenReady(activity.shownFragment(), R.id.page_close)
        assertTrue(activity.reaches(R.id.SuperWhooFeatureListFragment))
        // close_button leaves the feature list for settings, where it was opened from.
        clickWhenReady(activity.shownFragment(), R.id.close_button)
        assertTrue(activity.reaches(R.id.SettingsFragment))
    }

    /**
     * Reaching the feature list without a purchase relies on the direction settings has for
     * premium users, navigated by hand.
     */
    private fun MainActivity.openFeatureList() {
        assertTrue(openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
        navController().navigate(SettingsFragmentDirections.actionToSuperWhooFeatureList())
        assertTrue(reaches(R.id.SuperWhooFeatureListFragment))
        shownFragment()
    }

    /**
     * Returns the JSON array itself; callers take its size().
     */
    private fun SignedIn.monitoringSpotsOf(friend: SignedIn) =
        call("GET", "whoo_premium/users/${friend.user.id}/monitoring_user_spots")["monitoring_user_spots"].asJsonArray

    /**
     * Throws if the answer has no recommend object or target, so the wait above only ends once
     * both are present and false.
     */
    private fun SignedIn.recommendTarget() =
        call("GET", "whoo_premium/recommend")["recommend"].asJsonObject["target"].asBoolean

    /**
     * first throws NoSuchElementException when no setting has [type], rather than returning null.
     */
    private fun SignedIn.notificationStatus(type: String) =
        call("GET", "whoo_premium/notification_settings")["notification_settings"].asJsonArray
            .map { it.asJsonObject }.first { it["notification_type"].asString == type }["notification_status"].asString
}
