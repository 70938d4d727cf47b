/*
 * Covers my page and the renewal my page against the server from standInServer(). Other users are
 * created and befriended, and their page views and stamps are sent straight to the server under
 * their own tokens before alice opens the page. Each screen is then checked through its views and
 * its counts. find and findAll search the whole fragment tree, for fragments that are not reached
 * through shownFragment. The renewal page depends on the server's new_whoo_ui flag, which the
 * tests turn on and must turn off again, since the app keeps the last flags it heard.
 */
package app.whoo.mypage

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.whoo.EncryptedSpHelper
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.clickWhenReady
import app.whoo.host.confirmLatestDialog
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.shown
import app.whoo.host.shownFragment
import app.whoo.host.shownView
import app.whoo.host.signUpAndLogIn
import app.whoo.host.shot
import app.whoo.host.signedInOnMap
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.tap
import app.whoo.host.writeScreen
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.dialog.GradientMessageDialogFragment
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope
import app.whoo.ui.yourworld.YourWorldActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import app.whoo.ui.mypage.pops.PopsFragment
import app.whoo.ui.mypage.pops.leaderboard.LeaderBoardListFragment
import app.whoo.ui.mypage.pops.yourpops.YourPopsListFragment
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * My page from the map's side menu, with best friends, pops ranking and who viewed today;
 * with the server's new-UI flag on for the user, the renewal my page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyPageTest {
    @Test
    fun myPageShowsTheUserTheirFriendsAndWhoViewedThemToday() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        val bob = createUser("bob")
        val carol = createUser("carol")
        // Two friends are the whole of her friend list here, so they fill the best-friend slots
        // and the ranking.
        befriend(alice, bob)
        befriend(alice, carol)
        // Three reads of alice's profile under other users' tokens, one by bob and two by carol;
        // the browsed-today screen counts them later.
        standIn("GET", "users/${alice.user.id}", bob.token)
        standIn("GET", "users/${alice.user.id}", carol.token)
        standIn("GET", "users/${alice.user.id}", carol.token)
        // Bob sends her two stamps from the map: two pops, the most of all users.
        standIn("POST", "stamp_messages", bob.token, """{"message":{"user_id":${alice.user.id},"stamp_id":1,"stamp_count":2}}""")

        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        val name = activity.shownView<TextView>(R.id.name_textView)
        // The name and the loaded layout are waited for together, so the page has finished loading
        // before anything else is read.
        idleUntil { name.text.toString() == "alice" && activity.shownView<View>(R.id.loaded_layout).isShown }
        assertEquals("alice", name.text.toString())
        val pops = activity.shownView<TextView>(R.id.pops_count_text)
        // The stamp message above carried stamp_count 2, so the pops count reads 2.
        idleUntil { pops.text.toString() == "2" }
        assertEquals("2", pops.text.toString())
        idleUntil(1500)
        activity.writeScreen(File("target/screens/my-page"))

        // Her two best friends show as two pictures; one opens the best-friend screen.
        assertEquals(listOf(true, true, false, false), listOf(R.id.thumbnail1, R.id.thumbnail2, R.id.thumbnail3, R.id.thumbnail4).map { activity.shownView<View>(it).isShown })
        clickWhenReady(activity.shownFragment(), R.id.thumbnail1)
        assertTrue(activity.reaches(R.id.BestFriendFragment))
        // The best-friend title ends with × and her name; the friend's name before it is not
        // checked.
        assertTrue(activity.shownView<TextView>(R.id.name_textView).text.endsWith("× alice"))
        activity.shot("best-friend")
        clickWhenReady(activity.shownFragment(), R.id.close_view)
        assertTrue(activity.reaches(R.id.MyPageFragment))

        // The pops panel opens the ranking of her friends.
        clickWhenReady(activity.shownFragment(), R.id.pops_panel)
        // The ranking is a nested fragment, so find searches the whole tree and waits until it has
        // a view.
        val ranking = activity.supportFragmentManager.find<LeaderBoardListFragment>()
        val rows = ranking.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The wait accepts two or more rows, so the exact-count assertion after it reports a list
        // that grew too long.
        idleUntil { (rows.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, rows.adapter!!.itemCount)
        val rank = activity.supportFragmentManager.find<PopsFragment>().requireView().findViewById<TextView>(R.id.ranking_text)!!
        // With two pops, the most of all users, her rank reads 1.
        idleUntil { rank.text.toString() == "1" }
        assertEquals("1", rank.text.toString())
        activity.shot("pops")
        // Her pops tab lists who gave her pops, bob once for each.
        activity.supportFragmentManager.find<PopsFragment>().requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view.tap()
        // Tapping the tab at index 1, the second tab, brings up her pops list, another nested
        // fragment found through the tree.
        val given = activity.supportFragmentManager.find<YourPopsListFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Both the adapter count and the laid-out children are waited for, since the names are
        // read from child views.
        idleUntil { given.adapter?.itemCount == 2 && given.childCount == 2 }
        // The two-pop stamp shows as two rows, each naming bob.
        assertEquals(listOf("bob", "bob"), (0 until 2).map { given.getChildAt(it).findViewById<TextView>(R.id.display_name)!!.text.toString() })
        activity.shot("your-pops")
        clickWhenReady(activity.supportFragmentManager.find<PopsFragment>(), R.id.close_button)
        // Closing is confirmed by no PopsFragment remaining anywhere in the tree.
        idleUntil { activity.supportFragmentManager.findAll().none { it is PopsFragment } }

        // Two friends viewed her page today, carol twice.
        clickWhenReady(activity.shownFragment(), R.id.watch_panel)
        assertTrue(activity.reaches(R.id.BrowsedTodayFragment))
        val views = activity.shownView<TextView>(R.id.browsed_count_text)
        // Three reads in all give a browsed count of 03, written with two digits. Two distinct
        // viewers, bob and carol, give the 02 checked next.
        idleUntil { views.text.toString() == "03" }
        assertEquals("03", views.text.toString())
        assertEquals("02", activity.shownView<TextView>(R.id.care_count_text).text.toString())
        activity.writeScreen(File("target/screens/browsed-today"))

        // Tapping the screen's parent view opens the list of who viewed her.
        clickWhenReady(activity.shownFragment(), R.id.parent_view)
        assertTrue(activity.reaches(R.id.BrowsedTodayUserListFragment))
        val list = activity.shownView<RecyclerView>(R.id.browsed_today_user_list)
        // Waits for the second row's view holder, since names are read from bound holders by
        // adapter position.
        idleUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        val names = (0 until 2).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.display_name)!!.text.toString()
        }
        // Compared as a set, so the order does not matter; carol's second view adds no row, which
        // keeps the list at two.
        assertEquals(setOf("bob", "carol"), names.toSet())
        activity.writeScreen(File("target/screens/browsed-today-list"))
    }

    @Test
    fun withTheStoredUserUnreadableTheRankingAndHerPopsSayTheyFailed() = standInServer().use {
        val (activity, _) = signedInOnMap("alice")
        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        // The page must have loaded alice before the stored user is removed, so the removal only
        // affects the loads that follow.
        idleUntil { activity.shownView<TextView>(R.id.name_textView).text.toString() == "alice" }
        // The user that the app keeps on the phone can no longer be read.
        EncryptedSpHelper(activity).deleteKey("current_user")
        // Lets time pass with the stored user gone before the pops panel is tapped.
        idleUntil(1500)
        clickWhenReady(activity.shownFragment(), R.id.pops_panel)
        val ranking = activity.supportFragmentManager.find<LeaderBoardListFragment>().requireView().findViewById<View>(R.id.indicator)!!
        // The indicator going away, followed by a dialog to confirm, is what the test takes as the
        // failure being reported.
        idleUntil { ranking.visibility == View.GONE }
        assertEquals(View.GONE, ranking.visibility)
        // The dialog is confirmed before the other tab is opened, so the next latest dialog is the
        // one that tab shows.
        confirmLatestDialog()
        activity.supportFragmentManager.find<PopsFragment>().requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view.tap()
        // Her pops list loads anew when its tab opens, so it meets the missing user too.
        val given = activity.supportFragmentManager.find<YourPopsListFragment>().requireView().findViewById<View>(R.id.indicator)!!
        idleUntil { given.visibility == View.GONE }
        assertEquals(View.GONE, given.visibility)
        confirmLatestDialog()
    }

    @Test
    fun withNoViewsOrFriendsThePanelsSaySo() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "alice")
        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        idleUntil { activity.shownView<TextView>(R.id.name_textView).text.toString() == "alice" }
        // The sheet slides up: tap once it has.
        idleUntil(1500)
        // With no views recorded, the watch panel leads to NotBrowsedFragment instead of the
        // browsed-today screen.
        clickWhenReady(activity.shownFragment(), R.id.watch_panel)
        // NotBrowsedFragment is matched by its simple class name anywhere in the tree, and it must
        // have a view before the screenshot and the close.
        idleUntil { activity.supportFragmentManager.findAll().any { it.javaClass.simpleName == "NotBrowsedFragment" && it.view != null } }
        val notBrowsed = activity.supportFragmentManager.findAll().first { it.javaClass.simpleName == "NotBrowsedFragment" }
        activity.writeScreen(File("target/screens/not-browsed"))
        clickWhenReady(notBrowsed, R.id.close_view)

        // With no friends yet, the locked best-friend panel says how many to add; the locked highlight also offers her QR code.
        clickWhenReady(activity.shownFragment(), R.id.best_friend_locked_panel)
        // Both locked panels ask for 5 friends, the number formatted into their dialog titles. The
        // positive button on the next line closes this first dialog.
        assertEquals(activity.getString(R.string.best_friends_needs_more_friends_title, 5), latestDialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        clickWhenReady(activity.shownFragment(), R.id.high_light_panel)
        // The highlight panel shows its own dialog with the same count.
        assertEquals(activity.getString(R.string.friend_history_needs_more_friends_title, 5), latestDialogMessage())
        activity.shot("my-page-locked-highlight")
        confirmLatestDialog()
        // Confirming the highlight dialog is what leads to the QR screen.
        assertTrue(activity.reaches(R.id.QrFragment))
    }

    @Test
    fun sharingAClosedWorldFromMyPageOpensItAtOnce() = standInServer().use {
        val (activity, alice) = signedInOnMap("alice")
        // The scope is set to closed directly on the server with a PATCH under her token, before
        // my page is opened. The page therefore reads her world as closed from the start.
        val closed = FormBody.Builder().add("user[your_world_disclosure_scope]", YourWorldDisclosureScope.YOUR_WORLD_CLOSED.value).build()
        // The response is closed at once, since only the server's change matters.
        OkHttpClient().newCall(Request.Builder().url("http://localhost:8765/user").header("Authorization", "Bearer ${alice.token}").patch(closed).build()).execute().close()
        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        clickWhenReady(activity.shownFragment(), R.id.open_your_world)
        // With her world closed, the my-page button offers to share it instead of opening it.
        assertTrue(activity.reaches(R.id.ShareYourWorldDialogFragment))
        activity.shot("my-page-share-your-world")
        clickWhenReady(activity.shownFragment(), R.id.share_card_view)
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume it
        // before nextStartedActivity reads it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(YourWorldActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog, then returns the text of its
     * standard message view.
     */
    private fun latestDialogMessage(): String {
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun fiveBestFriendsShowAsAListOnTheMyPageAndWithTheNewUiFlagOnTheRenewalMyPage() = standInServer().use { server ->
        val (activity, alice) = signedInOnMap("alice")
        // Five friends are made, the count the locked panel asks for.
        for (name in listOf("bob", "carol", "dave", "erin", "frank")) befriend(alice, createUser(name))
        // The icon is given on the server; the renewal page's icon checks below read what the
        // server holds.
        alice.call("POST", "user/app_icons/2")

        // Five best friends show as the list, whose rows open the best-friend screen.
        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        val list = activity.shownView<RecyclerView>(R.id.recyclerView)
        // The first row's holder must be bound as well as the count reach five, since the row is
        // tapped through its holder.
        idleUntil { list.adapter?.itemCount == 5 && list.findViewHolderForAdapterPosition(0) != null }
        // With five best friends the locked panel is hidden, the other side of the two-friend case
        // in the next test.
        assertFalse(activity.shownView<View>(R.id.best_friend_locked_panel).isShown)
        activity.shot("my-page-best-friend-list")
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertTrue(activity.reaches(R.id.BestFriendFragment))
        clickWhenReady(activity.shownFragment(), R.id.close_view)
        assertTrue(activity.reaches(R.id.MyPageFragment))
        clickWhenReady(activity.shownFragment(), R.id.close_button)
        assertTrue(activity.reaches(R.id.MapsFragment))

        // The feature provider is taken from the map fragment before the flag changes, and it is
        // polled until it hears the new value.
        val features = activity.shown<MapsFragment>().featureProvider
        server.featureFlag(alice.user.id, "new_whoo_ui", true)
        idleUntil { features.on(FeatureToggle.UIRenewal) }

        // With the flag on, the same side-menu button reaches the renewal my page.
        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.RenewalMyPageFragment))
        val friends = activity.shownView<RecyclerView>(R.id.friend_list)
        val stone = activity.shownView<View>(R.id.ic_stone)
        // The icon and the friend list are waited for together, since the page fills them from
        // separate loads.
        idleUntil { stone.isShown && friends.adapter!!.itemCount > 0 }
        assertEquals("alice", activity.shownView<TextView>(R.id.name_textView).text.toString())
        assertEquals(View.VISIBLE, activity.shownView<View>(R.id.loaded_layout).visibility)
        // The app icons the server holds for her: the stone one gained, the others still locked.
        assertTrue(stone.isShown)
        // Of the lock icons, 2 and 4 stay shown while 3 is hidden, matching the icon given on the
        // server above.
        for (locked in listOf(R.id.ic_lock2, R.id.ic_lock4)) assertTrue(activity.shownView<View>(locked).isShown)
        assertFalse(activity.shownView<View>(R.id.ic_lock3).isShown)
        // The friend list holds all five friends.
        assertEquals(5, friends.adapter!!.itemCount)
        val best = activity.shownView<RecyclerView>(R.id.recyclerView)
        // The best-friend list shows on the renewal page too, with the same five.
        idleUntil { best.adapter?.itemCount == 5 }
        assertTrue(best.isShown)
        idleUntil(1500)
        activity.writeScreen(File("target/screens/my-page-renewal"))

        // Its history button opens the time spent with each friend.
        clickWhenReady(activity.shownFragment(), R.id.history_nav_button)
        assertTrue(activity.reaches(R.id.FriendHistoryFragment))
        val history = activity.shownView<RecyclerView>(R.id.recycler_view)
        // One laid-out row per friend; the wait counts children because the text is read from a
        // child view.
        idleUntil { history.childCount == 5 }
        // Only the first row is read; no time together has been recorded in this test.
        assertEquals("0 hours together", history.getChildAt(0).findViewById<TextView>(R.id.time)!!.text.toString())
        activity.shot("friend-history")
        clickWhenReady(activity.shownFragment(), R.id.close_button)
        assertTrue(activity.reaches(R.id.RenewalMyPageFragment))

        // Its settings button opens the settings.
        clickWhenReady(activity.shownFragment(), R.id.setting)
        // The settings button on the renewal page leads to the same settings screen as the side
        // menu.
        assertTrue(activity.reaches(R.id.SettingsFragment))

        // The app keeps the flags it last heard for the rest of the test run: off again for the tests after this.
        server.featureFlag(alice.user.id, "new_whoo_ui", false)
        // The wait ends only once the app has heard the flag is off, so later tests start from the
        // old my page.
        idleUntil { !features.on(FeatureToggle.UIRenewal) }
    }

    @Test
    fun theRenewalMyPagesLockedBestFriendPanelSaysWhatItNeeds() = standInServer().use { server ->
        val (activity, alice) = signedInOnMap("alice")
        // Two friends are fewer than five, so the renewal page shows the locked best-friend panel.
        for (name in listOf("bob", "carol")) befriend(alice, createUser(name))
        val features = activity.shown<MapsFragment>().featureProvider
        server.featureFlag(alice.user.id, "new_whoo_ui", true)
        idleUntil { features.on(FeatureToggle.UIRenewal) }
        // try/finally turns the flag off even when an assertion fails, for the reason the comment
        // in the previous test gives.
        try {
            assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.RenewalMyPageFragment))
            clickWhenReady(activity.shownFragment(), R.id.best_friend_locked_panel)
            // On the renewal page the message comes in a GradientMessageDialogFragment instead of
            // an AlertDialog, so it is read from that fragment's view.
            val message = activity.shown<GradientMessageDialogFragment>().requireView().findViewById<TextView>(R.id.message)!!
            assertEquals(activity.getString(R.string.best_friends_needs_more_friends_title, 5), message.text.toString())
            activity.shot("my-page-renewal-locked-best-friends")
        } finally {
            server.featureFlag(alice.user.id, "new_whoo_ui", false)
            idleUntil { !features.on(FeatureToggle.UIRenewal) }
        }
    }

    /** Every fragment under this manager, at any depth. */
    private fun FragmentManager.findAll(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.findAll() }

    /**
     * Waits until any fragment of type T in the tree has a view, then returns the first such
     * fragment. The reified T lets both the is check and filterIsInstance use the type, and
     * fragments whose view is null are skipped.
     */
    private inline fun <reified T : Fragment> FragmentManager.find(): T {
        idleUntil { findAll().any { it is T && it.view != null } }
        return findAll().filterIsInstance<T>().first { it.view != null }
    }
}
