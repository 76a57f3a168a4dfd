/*
 * Stores a resumed value and sets bit 31 of labelBits. It then resumes the bill update by calling
 * updateBill with null on its Processor2.
 */
package unnamed

internal class ProcessorContinuation(invoke: Processor2) {
    @JvmField
    var chain: Bill? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var labelBits: Int = 0
    private val owner: Processor2 = invoke

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        labelBits = labelBits or Integer.MIN_VALUE
        return owner.updateBill(null)
    }
}
