package app.whoo.host

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.standin.StandInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.setting.SettingItem
import app.whoo.ui.setting.account.AccountPage
import app.whoo.ui.userpage.UserPageFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The JSON answer ({} when empty) of a call to the stand-in server as this account. */
fun SignedIn.call(method: String, path: String, json: String? = null): JsonObject =
    JsonParser.parseString(standIn(method, path, token, json).second.ifBlank { "{}" }).asJsonObject

/** Sends a friend request to the user, or accepts the one the user sent. */
fun SignedIn.requestFriend(userId: Long): JsonObject = call("POST", "friends", """{"user_id":$userId}""")

fun SignedIn.friendIds(): List<Long> = ids(call("GET", "friends"), "friends")

/** Users whose friend request to this account is open. */
fun SignedIn.requestedByIds(): List<Long> = ids(call("GET", "friends/requested"), "friends")

/** Users this account blocks. */
fun SignedIn.blockedIds(): List<Long> = ids(call("GET", "user/blocks"), "users")

/** The app started and signed in as aiko, and aiko's friend kenta. */
fun friends(): Triple<MainActivity, SignedIn, SignedIn> {
    val friend = createUser("kenta")
    val activity = launchMain()
    val me = signUpAndLogIn(activity, "aiko")
    friend.requestFriend(me.user.id)
    me.requestFriend(friend.user.id)
    return Triple(activity, me, friend)
}

/**
 * Runs [block] in the app started anew ([first] closed) with the server's new-UI flag on for [me], whose map's side
 * menu has the notifications button. The flag is off again afterwards: the app keeps the flags it last heard for the
 * tests after.
 */
fun StandInServer.withNewUi(first: MainActivity, me: SignedIn, block: (MainActivity) -> Unit) {
    val features = first.shown<MapsFragment>().featureProvider
    featureFlag(me.user.id, "new_whoo_ui", true)
    idleUntil { features.on(FeatureToggle.UIRenewal) }
    first.finish()
    try {
        block(launchMain())
    } finally {
        featureFlag(me.user.id, "new_whoo_ui", false)
        idleUntil { !features.on(FeatureToggle.UIRenewal) }
    }
}

private fun ids(o: JsonObject, key: String) = o[key].asJsonArray.map { it.asJsonObject["id"].asLong }

/** The newest screen of type [T] the nav host shows, once its fragment is there. */
inline fun <reified T : Fragment> FragmentActivity.shown(): T {
    val screens = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
    idleUntil { screens.fragments.any { it is T } }
    return screens.fragments.filterIsInstance<T>().last()
}

/** Taps the view [id] of [fragment] once the screen shows it and has given it a click listener. */
fun clickWhenReady(fragment: Fragment, id: Int) {
    val view = fragment.requireView().findViewById<View>(id)!!
    idleUntil { view.hasOnClickListeners() && view.isShown }
    view.tap()
}

/** Clicks the button [id] of the newest action sheet (BottomDialog) a screen of the nav host opened. */
fun FragmentActivity.clickInSheet(id: Int) {
    val screens = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
    idleUntil { screens.fragments.any { it is BottomDialog } }
    clickWhenReady(screens.fragments.filterIsInstance<BottomDialog>().last(), id)
}

/** Presses the positive button of the newest confirmation dialog. */
fun confirmLatestDialog() {
    idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
}

/** Opens a screen from the map's side menu as a tap on its button [buttonId] does; true when [destinationId] shows. */
fun FragmentActivity.openFromSideMenu(buttonId: Int, destinationId: Int): Boolean {
    clickWhenReady(shown<MapsFragment>(), buttonId)
    return reaches(destinationId)
}

/** The account settings' [page] (friend list, block list...), opened from the map's side menu: settings, account, its row. */
fun FragmentActivity.openAccountPage(page: AccountPage, destinationId: Int): Boolean {
    check(openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
    val settings = shownView<RecyclerView>(R.id.recyclerView)
    val account = getString(SettingItem.ACCOUNT.title)
    fun row() = (0 until settings.childCount).map { settings.getChildAt(it) }.firstOrNull { (it as? TextView)?.text?.toString() == account }
    idleUntil { row()?.hasOnClickListeners() == true }
    row()!!.tap()
    check(reaches(R.id.AccountFragment))
    val rows = shownView<RecyclerView>(R.id.recyclerView)
    idleUntil { rows.childCount > 0 }
    rows.clickRow(R.id.text_title, getString(page.item!!))
    return reaches(destinationId)
}

/** [friend]'s page opened from the map (settings, account, the friend list, their row), once it has loaded. */
fun FragmentActivity.openFriendPage(friend: SignedIn): UserPageFragment {
    check(openAccountPage(AccountPage.FRIEND, R.id.SettingFriendListFragment))
    shownView<RecyclerView>(R.id.recyclerview).rowWith(R.id.display_name, friend.user.displayName).tap()
    check(reaches(R.id.UserPageFragment))
    return loaded(shown<UserPageFragment>())
}

/** Waits until [page]'s user has loaded, when the name shows: its buttons act only then (the friend state may show them earlier). */
fun loaded(page: UserPageFragment): UserPageFragment {
    idleUntil { page.requireView().findViewById<TextView>(R.id.name_textView)!!.text.isNotEmpty() }
    return page
}

/** The shown row of this list whose text [textId] is [text], or null while there is none. */
fun RecyclerView.shownRowWith(textId: Int, text: String): View? =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId)?.text?.toString() == text }

/** The shown row of this list whose text [textId] is [text], once it is there. */
fun RecyclerView.rowWith(textId: Int, text: String): View {
    idleUntil { shownRowWith(textId, text) != null }
    return shownRowWith(textId, text)!!
}
