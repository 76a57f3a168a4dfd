/*
 * Serves the collector of a mapNotNull transform. It saves the resumed value, sets bit 31 of
 * labelBits and re-enters that collector's emit with null.
 */
package unnamed

import kotlinx.coroutines.flow.`FlowKt__TransformKt$mapNotNull$$inlined$unsafeTransform$1$2`

internal class MapNotNullContinuation(collect: `FlowKt__TransformKt$mapNotNull$$inlined$unsafeTransform$1$2`) {
    @JvmField
    var result: Any? = null
    @JvmField
    var labelBits: Int = 0
    @JvmField
    var upstream: UpstreamCollector? = null
    private val collector: `FlowKt__TransformKt$mapNotNull$$inlined$unsafeTransform$1$2` = collect

    suspend fun invokeSuspend(result: Any?): Any? {
        // The parameter shadows the field, so the assignment needs this to store into the field.
        this.result = result
        labelBits = labelBits or Integer.MIN_VALUE
        return collector.emit(null)
    }
}
