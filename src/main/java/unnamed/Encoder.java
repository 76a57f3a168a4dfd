/*
 * Write side of a serialization format. Primitives, nulls, enums by index and nested serializable
 * values go in through typed calls, while structures and collections open a StructureEncoder that
 * receives their elements.
 */
package unnamed;

public interface Encoder {
    /**
     * Unlike beginStructure, this takes the element count up front, before any element is written.
     */
    StructureEncoder beginCollection(ElementDescriptor elementDescriptor, int collectionSize);

    StructureEncoder beginStructure(ElementDescriptor elementDescriptor);

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeDouble(double value);

    /**
     * An enum is written by its index within the descriptor, not by its name.
     */
    void encodeEnum(ElementDescriptor elementDescriptor, int index);

    void encodeFloat(float value);

    Encoder encodeInline(ElementDescriptor elementDescriptor);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNotNullMark();

    void encodeNull();

    void encodeSerializableValue(ValueSerializer serializer, Object value);

    void encodeShort(short value);

    void encodeString(String value);

    SerializersModule getSerializersModule();
}
