package unnamed

import androidx.compose.foundation.interaction.InteractionSource
internal class CollectInteractions(
    private val variant: Int,
    private val source: InteractionSource,
    private val target: ValueWithSetter
) {
    /**
     * Suspends while interactions are collected. Each call starts a fresh list.
     */
    suspend fun collect() {
        val list = ArrayList<Any>()
        // the collector gets the shared list, the target and the variant
        source.interactions.collect(InteractionCollector(list, target, variant))
    }
}
