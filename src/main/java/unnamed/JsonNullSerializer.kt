/*
 * Serializes the JSON null value. Both directions first require a JSON-specific decoder or
 * encoder. Encoding writes null, and decoding accepts only a null literal.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull

internal object JsonNullSerializer : KSerializer<JsonNull> {

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "kotlinx.serialization.json.JsonNull",
        z7b.a,
        *emptyArray(),
    )

    override fun deserialize(decoder: Decoder): JsonNull {
        CoreUtils.requireJsonDecoder(decoder)
        // decodeNotNullMark returns true when the next token is not null, so any other value fails
        // with this message before decodeNull consumes the literal.
        if (decoder.decodeNotNullMark()) throw mr6("Expected 'null' literal")
        decoder.decodeNull()
        return JsonNull
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        CoreUtils.requireJsonEncoder(encoder)
        encoder.encodeNull()
    }
}
