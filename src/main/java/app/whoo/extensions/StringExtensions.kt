package app.whoo.extensions

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.toDateWithApiFormat(): Date? {
    // A new formatter per call, because SimpleDateFormat is not thread-safe. The text is read as
    // UTC.
    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    df.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        df.parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * A birthday as the API keeps it ("yyyy-MM-dd", parts may lack zero padding); null when the text
 * is no such date.
 */
fun String.toDateWithBirthDayFormat(): Date? {
    val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    return try {
        df.parse(this)
    } catch (e: ParseException) {
        null
    }
}

/** The first [maxLength] characters followed by [suffix], or the whole text when it is short enough. */
fun String.truncateWithSuffix(maxLength: Int, suffix: String): String =
    if (codePointCount(0, length) <= maxLength) this
    else substring(0, offsetByCodePoints(0, maxLength)) + suffix

/** True for the URL of an MP4 video, query and fragment aside. */
fun String.isMp4Url(): Boolean =
    substringBefore('#').substringBefore('?').endsWith(".mp4", ignoreCase = true)

/**
 * How a message text is shown: a text of one, two or three emoji alone (not in a reply) is shown
 * large, medium or small without a bubble; any other text is a plain bubble of the sender's side.
 */
fun String.toEmojiTextType(context: Context, isMine: Boolean, isReply: Boolean): EmojiTextType {
    val emojiCount = if (isReply) 0 else emojiOnlyCount()
    return when (emojiCount) {
        1 -> EmojiTextType.EmojiLarge(context)
        2 -> EmojiTextType.EmojiMedium(context)
        3 -> EmojiTextType.EmojiSmall(context)
        else -> if (isMine) EmojiTextType.PlainMy(context) else EmojiTextType.PlainOther(context)
    }
}

/**
 * The number of emoji when the text is emoji only (blanks aside), else 0. An emoji is a
 * pictograph code point with its joiners, variation selectors, skin tones and tag characters; two
 * regional indicators make one flag.
 */
private fun String.emojiOnlyCount(): Int {
    val text = trim()
    if (text.isEmpty()) return 0
    var count = 0
    var index = 0
    var joinNext = false
    var openFlag = false
    while (index < text.length) {
        val codePoint = text.codePointAt(index)
        index += Character.charCount(codePoint)
        when {
            codePoint == 0x200D -> joinNext = true
            codePoint in 0xFE00..0xFE0F || codePoint in 0x1F3FB..0x1F3FF ||
                codePoint in 0xE0020..0xE007F || codePoint == 0x20E3 -> Unit
            codePoint in 0x1F1E6..0x1F1FF -> {
                if (openFlag) {
                    openFlag = false
                } else {
                    openFlag = true
                    if (!joinNext) count++
                }
                joinNext = false
            }
            isPictograph(codePoint) -> {
                if (!joinNext) count++
                joinNext = false
                openFlag = false
            }
            Character.isWhitespace(codePoint) -> openFlag = false
            else -> return 0
        }
    }
    return count
}

private fun isPictograph(codePoint: Int): Boolean =
    codePoint in 0x1F000..0x1FAFF || codePoint in 0x2600..0x27BF || codePoint in 0x2300..0x23FF ||
        codePoint in 0x2B00..0x2BFF || codePoint in 0x2190..0x21FF || codePoint == 0x00A9 ||
        codePoint == 0x00AE || codePoint in 0x3030..0x303D || codePoint in 0x3297..0x3299 ||
        codePoint in 0x2100..0x214F
