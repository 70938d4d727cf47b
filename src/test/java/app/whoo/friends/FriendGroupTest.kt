package app.whoo.friends

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.createUser
import app.whoo.host.directRoomWith
import app.whoo.host.tap
import app.whoo.host.idleUntil
import app.whoo.host.mapWithFriendsAt
import app.whoo.host.rowWith
import app.whoo.host.say
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.viewOf
import app.whoo.host.writeScreen
import app.whoo.ui.friendgroup.FriendGroupFragment
import app.whoo.ui.maps.marker.FireMarkerView
import app.whoo.ui.stamp.StampFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Friends staying at one place (closer than 20 m) show on the map as one fire, whose tap opens the sheet
 * that lists them with their unread messages and opens a friend's stamp screen; a friend farther off keeps a
 * marker of their own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendGroupTest {

    @Test
    fun friendsStayingTogetherShowAsOneFireThatOpensTheirGroup() = standInServer().use {
        val (first, me) = signedInOnMap("aiko")
        val kenta = createUser("kenta")
        val mika = createUser("mika")
        val sora = createUser("sora")
        // Kenta and mika each wrote to the user (only friends share a room) before the map opens.
        for (friend in listOf(kenta, mika)) {
            befriend(me, friend)
            friend.say(friend.directRoomWith(me), "here?")
        }
        // The map opened now groups the friends where the server has them, once the user looks there.
        val (activity, map) = mapWithFriendsAt(first, me, listOf(kenta to LatLng(35.65800, 139.7016), mika to LatLng(35.65805, 139.7016), sora to LatLng(35.66800, 139.7016)))
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(35.6620, 139.7016), 15f))
        val overlay = map.requireView().findViewById<FrameLayout>(R.id.map_overlay)!!
        idleUntil { overlay.children.any { it is FireMarkerView } && map.viewOf(sora) != null }
        assertNull(map.viewOf(kenta))
        assertNull(map.viewOf(mika))
        assertNotNull(map.viewOf(sora))
        val fire = overlay.children.filterIsInstance<FireMarkerView>().single()
        assertEquals("2", fire.findViewById<TextView>(R.id.count)!!.text.toString())
        activity.writeScreen(File("target/screens/fire"))

        fire.findViewById<View>(R.id.profile)!!.tap()
        idleUntil { map.childFragmentManager.fragments.any { it is FriendGroupFragment && it.view != null } }
        val sheet = map.childFragmentManager.fragments.filterIsInstance<FriendGroupFragment>().single()
        val list = { sheet.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        fun names() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.display_name_text)!!.text.toString() }.toSet() }
        fun unread() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.filter { it.findViewById<View>(R.id.batch)!!.isShown }
            .associate { it.findViewById<TextView>(R.id.display_name_text)!!.text.toString() to it.findViewById<TextView>(R.id.batch_count)!!.text.toString() } }
        idleUntil { names()?.size == 2 && unread()?.size == 2 }
        assertEquals(setOf(kenta.user.displayName, mika.user.displayName), names())
        assertEquals(mapOf(kenta.user.displayName to "1", mika.user.displayName to "1"), unread())
        activity.writeScreen(File("target/screens/friend-group"))

        // A friend's row opens their stamp screen, as their own marker does, from the fire.
        list()!!.rowWith(R.id.display_name_text, kenta.user.displayName).tap()
        val stamps = { (activity.supportFragmentManager.fragments + map.childFragmentManager.fragments).filterIsInstance<StampFragment>() }
        idleUntil { stamps().isNotEmpty() }
        @Suppress("DEPRECATION")
        assertEquals(StampFragment.From.Marker(kenta.user.id, true, kenta.user.displayName), stamps().single().requireArguments().getParcelable<StampFragment.From>("FROM"))
    }
}
