package app.whoo.friends

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.api.response.toFriendMarker
import app.whoo.api.response.toMarkerStatus
import app.whoo.host.await
import app.whoo.host.call
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.requestFriend
import app.whoo.host.rowWith
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.model.LoadState
import app.whoo.ui.friendgroup.FriendGroupFragment
import app.whoo.ui.maps.MapsViewModel
import app.whoo.ui.maps.marker.ClusterItemAlgorithm
import app.whoo.ui.maps.marker.MarkerItem
import app.whoo.ui.stamp.StampFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 24: friends staying at one place (closer than 20 m) make one group on the map, whose sheet lists them and opens a friend's stamp screen; a
 * friend farther off stays out of it. The map shows each friend's own marker, but nothing in the tree draws the
 * clustering's groups on it: the test groups the map's markers with the map's algorithm and opens the group sheet.
 */
@RunWith(RobolectricTestRunner::class)
class FriendGroupTest {

    @Test
    fun friendsStayingTogetherAreListedAsOneGroup() = standInServer().use {
        val kenta = createUser("kenta")
        val mika = createUser("mika")
        val sora = createUser("sora")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        for ((friend, at) in listOf(kenta to 35.65800, mika to 35.65805, sora to 35.66800)) {
            friend.requestFriend(me.user.id)
            me.requestFriend(friend.user.id)
            friend.call("PATCH", "user/location", """{"user_location":{"latitude":$at,"longitude":139.7016,"speed":0},"app_state":{"active":true}}""")
        }

        val locations = activity.await(ViewModelProvider(activity)[MapsViewModel::class.java].fetchUserLocations())
        val markers = ClusterItemAlgorithm()
        (locations as LoadState.Loaded).value!!.locations.forEach { markers.addItem(it.toMarkerStatus().toFriendMarker(null)) }
        val group = markers.getClusters(15f).map { it.clusterItem }.filterIsInstance<MarkerItem.Stayable.Fire>().single()
        assertEquals(setOf(kenta.user.displayName, mika.user.displayName), group.friends.map { it.displayName }.toSet())

        FriendGroupFragment().apply { arguments = bundleOf(FriendGroupFragment.KEY_USER_MARKER to group) }
            .show(activity.supportFragmentManager, "group")
        idleUntil { activity.supportFragmentManager.findFragmentByTag("group") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("group") as FriendGroupFragment
        val list = { sheet.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        fun names() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.display_name_text)!!.text.toString() }.toSet() }
        idleUntil { names()?.size == 2 }
        assertEquals(setOf(kenta.user.displayName, mika.user.displayName), names())

        // A friend's row opens their stamp screen, as their own marker does, from the fire.
        list()!!.rowWith(R.id.display_name_text, kenta.user.displayName).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is StampFragment } }
        val stamp = activity.supportFragmentManager.fragments.filterIsInstance<StampFragment>().single()
        @Suppress("DEPRECATION")
        assertEquals(StampFragment.From.Marker(kenta.user.id, true, kenta.user.displayName), stamp.requireArguments().getParcelable<StampFragment.From>("FROM"))
    }
}
