package unnamed

import kotlin.sequences.SequenceScope

class SequenceTransformLambda(
    private val source: Sequence<Any?>,
    private val operation: (Any?, Any?) -> Any?,
    private val variant: Int
) {
    suspend fun SequenceScope<Any?>.yieldTransformed() {
        val iterator = source.iterator()
        // An empty source yields nothing in both variants.
        if (!iterator.hasNext()) return
        var current = iterator.next()
        when (variant) {
            0 -> {
                // Yields the first element, then every accumulated value
                yield(current)
                // For 1, 2, 3 with addition this yields 1, 3, 6.
                while (iterator.hasNext()) {
                    current = operation(current, iterator.next())
                    yield(current)
                }
            }
            else -> {
                // Yields the operation applied to each element and the one after it
                while (iterator.hasNext()) {
                    // For 1, 2, 3 with addition this yields 3, 5. A single element yields nothing.
                    val next = iterator.next()
                    yield(operation(current, next))
                    current = next
                }
            }
        }
    }
}
