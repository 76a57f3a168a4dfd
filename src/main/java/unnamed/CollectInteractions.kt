package unnamed

internal class CollectInteractions(
    private val variant: Int,
    private val source: nf6,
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
