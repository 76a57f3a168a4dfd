/*
 * kotlinx.serialization descriptor for list-like collections, whose serial name is chosen by an
 * integer code.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ListLikeDescriptor

class CollectionSerialDescriptor(
    elementDescriptor: SerialDescriptor,
    private val collectionType: Int,
) : ListLikeDescriptor(elementDescriptor) {
    override val serialName: String
        get() = when (collectionType) {
            0 -> "kotlin.Array"
            1 -> "kotlin.collections.ArrayList"
            2 -> "kotlin.collections.HashSet"
            else -> "kotlin.collections.LinkedHashSet"
        }
}
