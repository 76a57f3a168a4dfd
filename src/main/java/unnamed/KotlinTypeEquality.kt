/*
 * Answers type-equality and subtype questions by unwrapping both types and passing them to the
 * Kotlin abstract type checker. A fresh checker state is built on every call. Both checks share
 * the preparator and type context kept in fields.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator

class KotlinTypeEquality : TypeRelationChecker {
    val typeContext: DefaultTypeRefiner = DefaultTypeRefiner.instance
    val typePreparator: KotlinTypePreparator = TypePreparatorFactory.instance
    val kotlinTypeChecker: TypeRefiner = TypeRefiner(TypeRefiner.defaultValue, typePreparator)

    override fun areEqualTypes(a: CheckedType, b: CheckedType): Boolean {
        // The first flag is false here and true in isSubtype. All other arguments match, so the
        // two checks differ only in that flag and the checker routine they call.
        val state: TypeCheckerState = newTypeCheckerState(false, false, null, typePreparator, typeContext, 6)
        val aUnwrapped = a.unwrap()
        val bUnwrapped = b.unwrap()
        return kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker.equalTypes(state, aUnwrapped, bUnwrapped)
    }

    override fun isSubtype(a: CheckedType, b: CheckedType): Boolean {
        val state: TypeCheckerState = newTypeCheckerState(true, false, null, typePreparator, typeContext, 6)
        val aUnwrapped = a.unwrap()
        val bUnwrapped = b.unwrap()
        return kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker.isSubtypeOf(state, aUnwrapped, bUnwrapped)
    }
}
