/*
 * Two tests drive the map's bottom-sheet check-in flow against the server that standInServer()
 * starts. The first walks map card, then stamp sheet, then check-in, place, category and friends,
 * saves, and then reads the stored check-in and its highlight back as the tagged friend. The
 * second ticks a friend, types a search and checks that each tick stays with its friend. Each step
 * goes through sheet<T>(), which waits for the one bottom_sheet_fragment container to hold the
 * next fragment type, so the taps must come in the order the sheets replace each other. Each test
 * starts a location service at a fixed fix and destroys it before asserting.
 */
package app.whoo.map

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.tap
import app.whoo.host.call
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.rowTexts
import app.whoo.host.mapWithFriendsAt
import app.whoo.host.runLocationService
import app.whoo.host.shot
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.tapMarkerOf
import app.whoo.ui.checkin.CheckInFragment
import app.whoo.ui.checkin.category.CategoryFragment
import app.whoo.ui.checkin.friends.CheckInFriendsListFragment
import app.whoo.ui.checkin.place.CheckInPlaceFragment
import app.whoo.ui.checkin.save.CheckInSavedFragment
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.stamp.StampFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Checking in at a place (the check-ins and my spots on the map are in MapSpotsTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckInTest {

    @Test
    fun checkInFromTheMapGoesThroughPlaceCategoryAndFriendsAndIsSaved() = standInServer().use {
        val (first, me) = signedInOnMap("checker")
        val friend = createUser("companion")
        // mapWithFriendsAt takes the first activity and hands back the activity and map that the
        // rest of the test uses.
        val (activity, map) = mapWithFriendsAt(first, me, listOf(friend to LatLng(35.6581, 139.7017)))
        val service = activity.runLocationService(35.6586, 139.7454)

        // The map's check-in highlights: their new check-in card opens the check-in sheet over the map.
        clickWhenReady(map, R.id.create_card_view)
        // A var, because each navigation puts a new fragment into the sheet container, so a
        // reference kept from an earlier step would point at a replaced sheet.
        var checkIn = map.sheet<CheckInFragment>()
        activity.shot("check-in")
        // So does the navigation bar's Check in beside a focused friend's stamp sheet, which ends above the bar.
        map.tapMarkerOf(friend)
        // The result is not kept; the call only waits until the friend's stamp sheet is showing,
        // so the lock_button tap reaches the focused state.
        map.sheet<StampFragment>()
        clickWhenReady(map, R.id.lock_button)
        checkIn = map.sheet<CheckInFragment>()
        clickWhenReady(checkIn, R.id.check_in_place_area)

        val place = map.sheet<CheckInPlaceFragment>()
        place.requireView().findViewById<EditText>(R.id.check_in_place_edit_text)!!.setText("Tower Cafe")
        activity.shot("check-in-place")
        clickWhenReady(place, R.id.check_in_place_done_button)

        val category = map.sheet<CategoryFragment>()
        // A partial query; the rows are matched by substring, so "Caf" is enough to bring up the
        // Cafe row.
        category.requireView().findViewById<EditText>(R.id.search_category_text)!!.setText("Caf")
        val categories = category.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        // The list fills only after the text changes, so the wait must come before indexing;
        // otherwise indexOfFirst would give -1 and getChildAt would return null.
        idleUntil { categories.rowTexts().any { "Cafe" in it } }
        activity.shot("check-in-category")
        // This relies on rowTexts() being in child order, because its index is used with
        // getChildAt.
        categories.getChildAt(categories.rowTexts().indexOfFirst { "Cafe" in it })
            .findViewById<View>(R.id.category_item_area)!!.tap()

        // Picking a category returns to the check-in sheet, so it is fetched again rather than
        // reused.
        checkIn = map.sheet<CheckInFragment>()
        // This shows that the typed place name was carried back through the category step.
        idleUntil { checkIn.view?.findViewById<TextView>(R.id.check_in_place_name)?.text == "Tower Cafe" }
        clickWhenReady(checkIn, R.id.check_in_friends_tag)
        val friends = map.sheet<CheckInFriendsListFragment>()
        val rows = friends.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        idleUntil { rows.rowTexts().any { friend.user.displayName in it } }
        rows.getChildAt(rows.rowTexts().indexOfFirst { friend.user.displayName in it })
            .findViewById<View>(R.id.check_in_add_friend_check_box)!!.tap()
        activity.shot("check-in-friends")
        clickWhenReady(friends, R.id.check_in_friends_add_button)

        checkIn = map.sheet<CheckInFragment>()
        // The tagged friend shows up as the display name in the message form once the friends
        // sheet closes.
        idleUntil { checkIn.view?.findViewById<TextView>(R.id.text_in_message_form)?.text == friend.user.displayName }
        activity.shot("check-in-ready")
        clickWhenReady(checkIn, R.id.at_place_area)
        val saved = map.sheet<CheckInSavedFragment>()
        assertEquals("Tower Cafe", saved.requireView().findViewById<TextView>(R.id.check_in_saved_text)!!.text.toString())
        activity.shot("check-in-saved")
        service.destroy()

        // single() fails on zero or on several check-ins, so exactly one save must have reached
        // the server.
        val onServer = checkInsOf(me).single()
        assertEquals("Tower Cafe", onServer.get("spot_name").asString)
        // The server keeps the category's lowercase value, not the "Cafe" label that was tapped in
        // the list.
        assertEquals("cafe", onServer.getAsJsonObject("spot_category").get("value").asString)
        assertEquals(35.6586, onServer.get("latitude").asDouble, 1e-6)
        // Posting a highlight is what makes the check-in appear in the friend's
        // checkin_highlights, where its friends list must hold only the tagged friend.
        me.call("POST", "checkins/${onServer.get("id").asLong}/highlights")
        val tagged = friend.call("GET", "checkin/checkin_highlights").getAsJsonArray("checkin_histories").single()
            .asJsonObject.getAsJsonArray("friends").map { it.asJsonObject.get("id").asLong }
        assertEquals(listOf(friend.user.id), tagged)
    }

    @Test
    fun typingASearchAfterATickKeepsEveryMatchingFriendListedWithItsTick() = standInServer().use {
        val (first, me) = signedInOnMap("organiser")
        val pals = listOf(createUser("palette"), createUser("paladin"))
        // zip pairs each of the two users with its own position, in order.
        val (activity, map) = mapWithFriendsAt(first, me, pals.zip(listOf(LatLng(35.6581, 139.7017), LatLng(35.6681, 139.7117))))
        val service = activity.runLocationService(35.6586, 139.7454)
        clickWhenReady(map, R.id.create_card_view)
        clickWhenReady(map.sheet<CheckInFragment>(), R.id.check_in_friends_tag)
        val friends = map.sheet<CheckInFriendsListFragment>()
        val rows = friends.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        // Both friends must be laid out before row 1 can be ticked.
        idleUntil { rows.childCount == 2 }
        // The name is taken from the first text of the second row before filtering, so a reordered
        // list is still checked by name.
        val ticked = rows.rowTexts()[1].first()
        rows.getChildAt(1).findViewById<View>(R.id.check_in_add_friend_check_box)!!.tap()
        friends.requireView().findViewById<EditText>(R.id.your_world_message)!!.setText("pal")
        // A plain wait after typing, with no condition, gives the filter time to rebuild the rows.
        idleUntil(1000)
        // Keying each name to its box shows whether a tick follows its friend or stays at a
        // position once the rows rebind.
        val shown = (0 until rows.childCount).associate { rows.rowTexts()[it].first() to
            rows.getChildAt(it).findViewById<CheckBox>(R.id.check_in_add_friend_check_box)!!.isChecked }
        service.destroy()
        // Expected is the ticked friend's name mapped to true and the other's to false; "pal" must
        // keep both friends listed for the maps to be equal.
        assertEquals(pals.associate { it.user.displayName to (it.user.displayName == ticked) }, shown)
    }

    /** The sheet over the map, once it is [T] and has its view. */
    private inline fun <reified T : Fragment> MapsFragment.sheet(): T {
        // as? T gives null while another sheet type is still in the container, so the wait carries
        // on through the transitions.
        idleUntil { (childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment) as? T)?.view != null }
        return childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment) as T
    }

    /**
     * Every check-in of the user as the server lists it under user_checkins.
     */
    private fun checkInsOf(user: SignedIn): List<JsonObject> =
        user.call("GET", "checkins").getAsJsonArray("user_checkins").map { it.asJsonObject }
}
