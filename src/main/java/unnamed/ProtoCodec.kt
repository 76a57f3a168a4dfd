/*
 * Decodes protobuf-style messages by hand from a ProtoReader, and adds two small helpers: one
 * turns Arabic-Indic digits into ASCII, and one fades a color. Each decoder loops on readTag until
 * it returns 0 and splits every tag into a field number and a wire type. It checks the wire type
 * of each known field and skips unknown fields. readRecords sits on top and nests the others: a
 * record body can hold repeated header messages, read by readHeader, and meta messages, read by
 * readMeta, each from its own sub-reader.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import java.io.IOException

object ProtoCodec {

    /**
     * These are protobuf wire types held in a tag's low three bits: 0 is a varint, and 2 is
     * length-delimited (strings and nested messages).
     */
    private const val WIRE_TYPE_VARINT = 0
    private const val WIRE_TYPE_LENGTH_DELIMITED = 2

    /**
     * Replaces each Extended Arabic-Indic (Persian) or Arabic-Indic digit with its ASCII digit and
     * copies every other character unchanged, so "۱۲a" becomes "12a"; an empty input gives an
     * empty string.
     */
    fun normalizeDigits(input: String): String {
        // The lookup table is built again on every call.
        val mapping = mapOf(
            '۰' to '0', '۱' to '1', '۲' to '2', '۳' to '3', '۴' to '4',
            '۵' to '5', '۶' to '6', '۷' to '7', '۸' to '8', '۹' to '9',
            '٠' to '0', '١' to '1', '٢' to '2', '٣' to '3', '٤' to '4',
            '٥' to '5', '٦' to '6', '٧' to '7', '٨' to '8', '٩' to '9'
        )
        val sb = StringBuilder(input.length)
        for (c in input) {
            sb.append(mapping[c] ?: c)
        }
        return sb.toString()
    }

    /**
     * Reads the version from field 2 and the strings from fields 4 and 6 into a ProtoHeader.
     * Fields 1, 3, 5, 7 and 8 are type-checked and consumed but dropped, and any other field is
     * skipped. A field that never appears keeps 0 or an empty string, and a repeated field keeps
     * its last value.
     */
    @Throws(IOException::class)
    fun readHeader(reader: ProtoReader): ProtoHeader {
        var version = 0L
        var source = ""
        var target = ""

        while (true) {
            val tag = reader.readTag()
            if (tag == 0) break

            // A tag puts the field number above three wire-type bits: tag 34 gives field 4 (34
            // ushr 3) and wire type 2 (34 and 7).
            val fieldNumber = tag ushr 3
            val wireType = tag and 7

            when (fieldNumber) {
                1 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_VARINT, wireType)
                    reader.readVarint() // skip
                }
                2 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_VARINT, wireType)
                    version = reader.readVarint()
                }
                3 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_VARINT, wireType)
                    reader.readVarint() // skip
                }
                4 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_LENGTH_DELIMITED, wireType)
                    source = reader.readString()
                }
                5 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_VARINT, wireType)
                    reader.readVarint() // skip
                }
                6 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_LENGTH_DELIMITED, wireType)
                    target = reader.readString()
                }
                7 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_VARINT, wireType)
                    reader.readVarint() // skip
                }
                8 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_LENGTH_DELIMITED, wireType)
                    reader.readString() // skip
                }
                else -> reader.skipField(wireType)
            }
        }

        return ProtoHeader(version, source, target)
    }

    /**
     * Consumes a meta message without keeping any of it. Fields 1 to 4 are checked and read, and
     * field 6 is walked as a nested message whose field-1 entries are read and discarded. Whatever
     * the input, the result is ResourceAdapter(27).
     */
    @Throws(IOException::class)
    fun readMeta(reader: ProtoReader): ResourceAdapter {
        while (true) {
            val tag = reader.readTag()
            if (tag == 0) break

            val fieldNumber = tag ushr 3
            val wireType = tag and 7

            when (fieldNumber) {
                1 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_LENGTH_DELIMITED, wireType)
                    reader.readString() // skip
                }
                2 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_LENGTH_DELIMITED, wireType)
                    reader.readString() // skip
                }
                3 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_VARINT, wireType)
                    reader.readVarint() // skip
                }
                4 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_LENGTH_DELIMITED, wireType)
                    reader.readGroup() // skip
                }
                6 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_LENGTH_DELIMITED, wireType)
                    val subReader = reader.readSubReader()
                    while (true) {
                        val subTag = subReader.readTag()
                        if (subTag == 0) break
                        val subFieldNumber = subTag ushr 3
                        val subWireType = subTag and 7
                        when (subFieldNumber) {
                            1 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_LENGTH_DELIMITED, subWireType)
                                subReader.readGroup() // skip
                            }
                            else -> subReader.skipField(subWireType)
                        }
                    }
                }
                else -> reader.skipField(wireType)
            }
        }

        return ResourceAdapter(27)
    }

    /**
     * Decodes one record message and stores it in result under its id. Field 1 gives the id and
     * field 2 the record body. If field 2 never appears, nothing is stored; if field 1 is missing,
     * the id is 0; if either repeats, the last one wins. An existing entry with the same id is
     * replaced.
     */
    @Throws(IOException::class)
    fun readRecords(reader: ProtoReader, result: HashMap<Int, ProtoRecord>) {
        var recordId = 0
        var current: ProtoRecord? = null

        while (true) {
            val tag = reader.readTag()
            if (tag == 0) break

            val fieldNumber = tag ushr 3
            val wireType = tag and 7

            when (fieldNumber) {
                1 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_VARINT, wireType)
                    // The narrowing to Int keeps only the low 32 bits, so a varint of 4294967297
                    // becomes id 1.
                    recordId = reader.readVarint().toInt()
                }
                2 -> {
                    ProtoReader.checkWireType(fieldNumber, WIRE_TYPE_LENGTH_DELIMITED, wireType)
                    // The body's fields collect into locals and become a ProtoRecord only after
                    // this inner tag loop ends; the repeated fields 3, 4, 5, 7 and 9 append in
                    // input order.
                    val subReader = reader.readSubReader()
                    var subVersion = 0
                    var subDisplay = ""
                    val versionSet = mutableListOf<TimedKey>()
                    val permissions = mutableListOf<String>()
                    val actions = mutableListOf<String>()
                    val majorStack = mutableListOf<ProtoHeader>()
                    val minorStack = mutableListOf<ResourceAdapter>()

                    while (true) {
                        val subTag = subReader.readTag()
                        if (subTag == 0) break
                        val subFieldNumber = subTag ushr 3
                        val subWireType = subTag and 7

                        when (subFieldNumber) {
                            1 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_VARINT, subWireType)
                                subVersion = subReader.readVarint().toInt()
                            }
                            2 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_LENGTH_DELIMITED, subWireType)
                                subDisplay = subReader.readString()
                            }
                            3 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_LENGTH_DELIMITED, subWireType)
                                // Field 3 is a nested message holding a string (field 1) and a
                                // varint (field 2). Each occurrence adds one TimedKey, with an
                                // empty string or 0 for any part that is missing.
                                val tkeReader = subReader.readSubReader()
                                var tkeVersion = ""
                                var tkeExpires = 0L
                                while (true) {
                                    val tkeTag = tkeReader.readTag()
                                    if (tkeTag == 0) break
                                    val tkeFieldNumber = tkeTag ushr 3
                                    val tkeWireType = tkeTag and 7
                                    when (tkeFieldNumber) {
                                        1 -> {
                                            ProtoReader.checkWireType(tkeFieldNumber, WIRE_TYPE_LENGTH_DELIMITED, tkeWireType)
                                            tkeVersion = tkeReader.readString()
                                        }
                                        2 -> {
                                            ProtoReader.checkWireType(tkeFieldNumber, WIRE_TYPE_VARINT, tkeWireType)
                                            tkeExpires = tkeReader.readVarint()
                                        }
                                        else -> tkeReader.skipField(tkeWireType)
                                    }
                                }
                                versionSet.add(TimedKey(tkeVersion, tkeExpires))
                            }
                            4 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_LENGTH_DELIMITED, subWireType)
                                // Nested header and meta messages reuse readHeader and readMeta on
                                // a sub-reader, so an IOException thrown there propagates out of
                                // readRecords.
                                majorStack.add(readHeader(subReader.readSubReader()))
                            }
                            5 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_LENGTH_DELIMITED, subWireType)
                                minorStack.add(readMeta(subReader.readSubReader()))
                            }
                            6 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_VARINT, subWireType)
                                subReader.readVarint() // skip
                            }
                            7 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_LENGTH_DELIMITED, subWireType)
                                permissions.add(subReader.readString())
                            }
                            8 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_VARINT, subWireType)
                                subReader.readVarint() // skip
                            }
                            9 -> {
                                ProtoReader.checkWireType(subFieldNumber, WIRE_TYPE_LENGTH_DELIMITED, subWireType)
                                actions.add(subReader.readString())
                            }
                            else -> subReader.skipField(subWireType)
                        }
                    }
                    // Each field-2 occurrence builds a fresh record and overwrites current, so
                    // only the last body is kept.
                    current = ProtoRecord(subVersion, subDisplay, versionSet, permissions, actions, majorStack, minorStack)
                }
                else -> reader.skipField(wireType)
            }
        }

        // Result is left untouched when no body was read.
        if (current != null) {
            result[recordId] = current
        }
    }

    /**
     * Multiplies the color's alpha by factor, so alpha 0.8 with factor 0.5 gives 0.4. A NaN
     * factor, or one of 1 or more, returns the color unchanged, so the alpha is never raised.
     */
    fun scaleColorAlpha(factor: Float, seedColor: Color): Color {
        if (factor.isNaN() || factor >= 1.0f) return seedColor
        return seedColor.copy(alpha = seedColor.alpha * factor)
    }
}
