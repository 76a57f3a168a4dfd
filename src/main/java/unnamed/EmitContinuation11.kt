/*
 * Resumption frame for ItemCollector.emit, holding the collector, the value being emitted, the
 * resume result and a label. On resume it calls emit again with a null value and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation11(
    @JvmField val owner: ItemCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    public var savedCollector: ItemCollector? = null

    @JvmField
    public var value: Any? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return this.owner.emit(null, this)
    }
}
