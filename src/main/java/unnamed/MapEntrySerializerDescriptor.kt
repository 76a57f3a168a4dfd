/*
 * Builds a two-element class descriptor from the key and value serializers' descriptors. The
 * elements are named key and value when kind is 0, and first and second otherwise.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class MapEntrySerializerDescriptor(
    val keySerializer: KSerializer<*>,
    val valueSerializer: KSerializer<*>,
    val kind: Int
) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        if (kind == 0) {
            builder.element("key", keySerializer.descriptor)
            builder.element("value", valueSerializer.descriptor)
        } else {
            builder.element("first", keySerializer.descriptor)
            builder.element("second", valueSerializer.descriptor)
        }
    }
}
