/*
 * Recognizes the descriptors of the UInt, ULong, UByte and UShort serializers. A descriptor
 * qualifies only if it reports isInline and is one of those four.
 */
package unnamed;

import java.util.Set;

public abstract class InlineClassUtils {
    public static final Set SUPPORTED_INLINE_CLASSES = kotlin.collections.SetsKt.setOf(new ElementDescriptor[]{UIntSerializer.descriptor, ULongSerializer.descriptor, UByteSerializer.descriptor, UShortSerializer.descriptor});

    public static final boolean isSupportedInlineClass(ElementDescriptor elementDescriptor) {
        return elementDescriptor.isInline() && SUPPORTED_INLINE_CLASSES.contains(elementDescriptor);
    }
}
