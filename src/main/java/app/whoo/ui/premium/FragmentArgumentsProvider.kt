package app.whoo.ui.premium

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns [Fragment.getArguments], throwing [IllegalStateException] if the fragment has none —
 * the arguments producer of a `navArgs` delegate.
 */
class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        // Arguments are read on each call; a fragment without them fails fast instead of yielding
        // an empty bundle.
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments",
        )
    }
}
