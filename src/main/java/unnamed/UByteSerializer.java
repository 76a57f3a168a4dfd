/*
 * Serializes unsigned bytes as an inline kotlin.UByte that wraps one byte. Encoding writes the raw
 * byte through the inline encoder, and decoding reads one byte back into an UnsignedByte.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

public final class UByteSerializer implements KSerializer {
   public static final UByteSerializer INSTANCE = new UByteSerializer();
   public static final InlineClassDescriptor descriptor;

   static {
      descriptor = AppHelpers.createInlineDescriptor("kotlin.UByte", ByteValueSerializer.INSTANCE);
   }

   public Object deserialize(Decoder decoder) {
       // A null decoder fails here with NullPointerException before any decoding.
       decoder.getClass();
       byte decoded = decoder.decodeInline(descriptor).decodeByte();
       return new UnsignedByte(decoded);
   }

   public ElementDescriptor getDescriptor() {
      return (ElementDescriptor)descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
       byte raw = ((UnsignedByte)value).value;
       encoder.encodeInline(descriptor).encodeByte(raw);
   }
}
