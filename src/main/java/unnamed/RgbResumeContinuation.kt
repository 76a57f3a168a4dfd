/*
 * Resumes owner.fetchByKey after a suspension: it stores the result, sets the top bit of label and
 * passes itself back in.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RgbResumeContinuation(
    val owner: RgbRepository,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.fetchByKey(null, this)
    }
}
