package app.whoo.host

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import com.google.gson.JsonObject

/** The account as the stand-in server holds it now. */
fun SignedIn.serverUser(): JsonObject = call("GET", "user").getAsJsonObject("user")

/** The view model of [T] that the screen shown now uses (its own store and Hilt factory). */
inline fun <reified T : ViewModel> FragmentActivity.screenViewModel(): T =
    ViewModelProvider(shownFragment())[T::class.java]

/**
 * Scrolls to each row in turn and clicks the first whose text [textId] (the row itself where it is a text, as the
 * settings list's rows are) starts with [title] (or its view [clickId]).
 */
fun RecyclerView.clickRow(textId: Int, title: String, clickId: Int? = null) {
    for (position in 0 until adapter!!.itemCount) {
        scrollToPosition(position)
        idleUntil(500) { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)?.itemView ?: continue
        if ((row.findViewById<TextView>(textId) ?: row as? TextView)?.text?.startsWith(title) == true) {
            (if (clickId == null) row else row.findViewById<View>(clickId)!!).tap()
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
