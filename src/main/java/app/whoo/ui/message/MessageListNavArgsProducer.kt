/*
 * Returns the fragment's arguments bundle each time it is invoked, and throws
 * IllegalStateException when the fragment has none.
 */
package app.whoo.ui.message

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class MessageListNavArgsProducer(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
