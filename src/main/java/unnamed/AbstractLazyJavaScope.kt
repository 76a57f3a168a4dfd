/*
 * Base lazy Java scope that has no dispatch receiver, adds no non-declared properties, and turns
 * each resolved method into a signature as given.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope

abstract class AbstractLazyJavaScope(
    packageContext: v87,
    scope: LazyJavaScope? = null
) : LazyJavaScope(packageContext, scope) {
    override fun getDispatchReceiverParameter(): sda? = null

    override fun computeNonDeclaredProperties(
        name: rf8,
        result: MutableCollection<j3a>
    ) {
    }

    override fun resolveMethodSignature(
        method: xo6,
        methodTypeParameters: List<iyc>,
        returnType: a37,
        valueParameters: List<f8d>
    ): z87 {
        // The return type, parameters and type parameters go in unchanged, with an empty list as
        // the last argument.
        return z87(returnType, valueParameters, methodTypeParameters, emptyList())
    }
}
