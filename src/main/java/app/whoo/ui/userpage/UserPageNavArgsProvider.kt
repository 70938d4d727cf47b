/*
 * Reads the fragment's arguments when invoked, not when constructed, and throws
 * IllegalStateException if no arguments Bundle was set.
 */
package app.whoo.ui.userpage

import android.os.Bundle
import androidx.fragment.app.Fragment

class UserPageNavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
