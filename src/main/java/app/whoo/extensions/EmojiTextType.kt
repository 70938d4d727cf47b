/*
 * Defines the display styles for a text message. The two plain styles use padded bubble
 * backgrounds, while the three emoji styles use no padding, a transparent background and larger
 * text. Each subclass supplies defaults that callers can override field by field. The sealed
 * hierarchy lets callers branch on the style, and isEmojiType groups the three emoji sizes.
 * Padding defaults are converted from dp using the supplied context.
 */
package app.whoo.extensions

import android.content.Context
import app.whoo.R
import app.whoo.ui.maps.marker.convertDpToPx

sealed class EmojiTextType {
    abstract val context: Context
    abstract val paddingHorizontal: Int
    abstract val paddingVertical: Int
    abstract val backgroundResource: Int
    abstract val includeFontPadding: Boolean
    abstract val textSize: Float

    /**
     * True only for the three Emoji subclasses, so PlainMy and PlainOther always give false.
     */
    val isEmojiType: Boolean get() = this is EmojiLarge || this is EmojiMedium || this is EmojiSmall

    /**
     * Padding defaults are computed from 14 dp and 8 dp at construction, so they follow the
     * density of the given context.
     */
    data class PlainMy(
        override val context: Context,
        override val paddingHorizontal: Int = context.convertDpToPx(14),
        override val paddingVertical: Int = context.convertDpToPx(8),
        override val backgroundResource: Int = R.drawable.background_message_my_text_standard,
        override val includeFontPadding: Boolean = true,
        override val textSize: Float = 13f
    ) : EmojiTextType()

    data class PlainOther(
        override val context: Context,
        override val paddingHorizontal: Int = context.convertDpToPx(14),
        override val paddingVertical: Int = context.convertDpToPx(8),
        override val backgroundResource: Int = R.drawable.background_message_other_text,
        override val includeFontPadding: Boolean = true,
        override val textSize: Float = 13f
    ) : EmojiTextType()

    /**
     * The emoji styles differ only in default text size: 75 for large, 45 for medium and 35 for
     * small.
     */
    data class EmojiLarge(
        override val context: Context,
        override val paddingHorizontal: Int = 0,
        override val paddingVertical: Int = 0,
        override val backgroundResource: Int = R.color.transparent,
        override val includeFontPadding: Boolean = false,
        override val textSize: Float = 75f
    ) : EmojiTextType()

    data class EmojiMedium(
        override val context: Context,
        override val paddingHorizontal: Int = 0,
        override val paddingVertical: Int = 0,
        override val backgroundResource: Int = R.color.transparent,
        override val includeFontPadding: Boolean = false,
        override val textSize: Float = 45f
    ) : EmojiTextType()

    data class EmojiSmall(
        override val context: Context,
        override val paddingHorizontal: Int = 0,
        override val paddingVertical: Int = 0,
        override val backgroundResource: Int = R.color.transparent,
        override val includeFontPadding: Boolean = false,
        override val textSize: Float = 35f
    ) : EmojiTextType()
}
