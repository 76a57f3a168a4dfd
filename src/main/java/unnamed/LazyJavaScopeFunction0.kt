/*
 * A no-argument function that calls scope.lambda10 when index is 0 and scope.lambda11 for any
 * other index, each time with the same field and descriptor reference, and returns that call's
 * result.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope

class LazyJavaScopeFunction0(
    private val scope: LazyJavaScope,
    private val field: JavaField,
    private val descriptorRef: Ref.ObjectRef< ClassDescriptor >,
    private val index : Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (index) {
            0 -> {
                scope.lambda10(field, descriptorRef)
            }
            else -> {
                scope.lambda11(field, descriptorRef)
            }
        }
}
