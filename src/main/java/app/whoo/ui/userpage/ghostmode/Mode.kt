/*
 * Defines three location-sharing modes and makes kotlinx.serialization write each one as its Int
 * value rather than its name. The generic serializer takes one lambda for each direction and
 * declares a primitive INT descriptor.
 */
package app.whoo.ui.userpage.ghostmode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Вид режим скрытности */
@Serializable(with = Mode.ModeSerializer::class)
enum class Mode(val value: Int) {
    PRECISE(0),

    AMBIGUOUS(1),

    FROZEN(2);

    open class EnumAsIntSerializer<T : Enum<*>>(
        serialName: String,
        val serialize: (T) -> Int,
        val deserialize: (Int) -> T
    ) : KSerializer<T> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(serialName, PrimitiveKind.INT)

        override fun serialize(encoder: Encoder, value: T) = encoder.encodeInt(serialize(value))

        override fun deserialize(decoder: Decoder): T = decoder.decodeInt().let(deserialize)
    }

    /**
     * Decoding maps the Int back with first, so 1 gives AMBIGUOUS, while an unknown number such as
     * 7 throws NoSuchElementException.
     */
    class ModeSerializer : EnumAsIntSerializer<Mode>(
        "Mode",
        { it.value },
        { value -> Mode.values().first { it.value == value } }
    )

    companion object {
        // This lookup is lenient: an unmatched id such as 7 falls back to PRECISE instead of
        // throwing.
        fun getModeId(id: Int) = Mode.values().find { it.value == id } ?: PRECISE
    }
}
