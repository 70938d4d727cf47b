package app.whoo.host

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.ui.maps.MapsFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The JSON answer ({} when empty) of a GET of [path] on the stand-in server as this account. */
fun SignedIn.read(path: String): JsonObject =
    JsonParser.parseString(standIn("GET", path, token).second.ifBlank { "{}" }).asJsonObject

/** The account as the stand-in server holds it now. */
fun SignedIn.serverUser(): JsonObject = read("user").getAsJsonObject("user")

/** Makes [a] and [b] friends on the stand-in server: both ask, the second request accepts the first. */
fun makeFriends(a: SignedIn, b: SignedIn) {
    standIn("POST", "friends", a.token, """{"user_id":${b.user.id}}""")
    standIn("POST", "friends", b.token, """{"user_id":${a.user.id}}""")
}

/** Taps the view [id] of [fragment] once the screen has given it a click listener. */
fun tapWhenReady(fragment: Fragment, id: Int) {
    val view = fragment.requireView().findViewById<View>(id)!!
    idleUntil { view.hasOnClickListeners() }
    check(view.performClick())
}

/** Opens a screen with the map's side-menu button [buttonId]; true when [destinationId] shows. */
fun FragmentActivity.openFromMap(buttonId: Int, destinationId: Int): Boolean {
    check(reaches(R.id.MapsFragment))
    tapWhenReady(supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<MapsFragment>().last(), buttonId)
    return reaches(destinationId)
}

/** The view model of [T] that the screen shown now uses (its own store and Hilt factory). */
inline fun <reified T : ViewModel> FragmentActivity.screenViewModel(): T =
    ViewModelProvider(shownFragment())[T::class.java]

/** Scrolls to each row in turn and clicks the first whose text [textId] starts with [title] (or its view [clickId]). */
fun RecyclerView.clickRow(textId: Int, title: String, clickId: Int? = null) {
    for (position in 0 until adapter!!.itemCount) {
        scrollToPosition(position)
        idleUntil(500) { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)?.itemView ?: continue
        if (row.findViewById<TextView>(textId)?.text?.startsWith(title) == true) {
            check((if (clickId == null) row else row.findViewById<View>(clickId)!!).performClick())
            return
        }
    }
    error("no row \"$title\"")
}

/** The debug menu, opened as the map's (hidden) debug button does; answers its list. */
fun FragmentActivity.openDebugMenu(): RecyclerView {
    navController().navigate(R.id.DebugMenuFragment)
    check(reaches(R.id.DebugMenuFragment))
    return shownView(R.id.recyclerview)
}
