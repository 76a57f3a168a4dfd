/*
 * Holds many unrelated one-argument functions in one class, picking the body from an index fixed
 * at construction. The companion makes one shared instance for each index from 0 through 29, and
 * callers pass these wherever a Function1 is expected. On each call, invoke casts its argument to
 * the type its branch needs. The branch then does one of four things: passes the argument to a
 * reflection-library accessor, sets ConstraintLayout links on a ConstrainScope, checks a key event
 * for copy or cut, or returns a constant.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.reflect.jvm.internal.`accessor$CachesKt$lambda0`
import kotlin.reflect.jvm.internal.`accessor$CachesKt$lambda1`
import kotlin.reflect.jvm.internal.`accessor$CachesKt$lambda2`
import kotlin.reflect.jvm.internal.`accessor$CachesKt$lambda3`
import kotlin.reflect.jvm.internal.`accessor$CachesKt$lambda4`
import kotlin.reflect.jvm.internal.calls.`accessor$AnnotationConstructorCallerKt$lambda3`
import kotlin.reflect.jvm.internal.impl.descriptors.`accessor$FindClassInModuleKt$lambda0`
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.ErasedOverridabilityCondition
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.`accessor$DescriptorUtilsKt$lambda1`
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.`accessor$CapturedTypeApproximationKt$lambda1`

/**
 * Index selects the branch in invoke and never changes, so each instance always behaves as one
 * fixed function.
 */
class LambdaDispatcher2(private val index: Int) : Function1<Any?, Any?> {

    /**
     * A wrong argument type makes the branch's cast throw ClassCastException. A null argument
     * makes a non-nullable cast throw as well; only case 0, which does no cast, and case 25, which
     * casts to a nullable type, let null through.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> AbstractAnnotationTypeQualifierResolver.`accessor$AbstractAnnotationTypeQualifierResolver$lambda1`(p1)
        // The argument must be a Map.Entry, though its key and value types are not checked here.
        1 -> `accessor$AnnotationConstructorCallerKt$lambda3`(p1 as Map.Entry<*, *>)
        // Cases 2 through 5 only set links on the scope and then return Unit, so their result
        // carries no value.
        2 -> {
            val scope = p1 as ConstrainScope
            scope.start.linkTo(scope.parent.b)
            scope.end.linkTo(scope.parent.d)
            scope.top.linkTo(scope.parent.c)
            // fillToConstraints makes the width span the space between the start and end links set
            // above.
            scope.width = Dimension.fillToConstraints
            Unit
        }
        3 -> {
            val scope = p1 as ConstrainScope
            scope.start.linkTo(scope.parent.b)
            scope.end.linkTo(scope.parent.d)
            // Same as case 2, except the vertical link goes from bottom to the parent's e instead
            // of from top to c.
            scope.bottom.linkTo(scope.parent.e)
            scope.width = Dimension.fillToConstraints
            Unit
        }
        // Links top, bottom and start but sets no end link or width, so the width is left as it
        // was.
        4 -> {
            val scope = p1 as ConstrainScope
            scope.top.linkTo(scope.parent.c)
            scope.bottom.linkTo(scope.parent.e)
            scope.start.linkTo(scope.parent.b)
            Unit
        }
        // Sets the same three links and the same width as case 3.
        5 -> {
            val scope = p1 as ConstrainScope
            scope.start.linkTo(scope.parent.b)
            scope.end.linkTo(scope.parent.d)
            scope.bottom.linkTo(scope.parent.e)
            scope.width = Dimension.fillToConstraints
            Unit
        }

        6 -> {
            // The native event is mapped through KeyMappings.defaultMapping, and the result is
            // true only for COPY or CUT; any other action, or none, gives false.
            val action = KeyMappings.defaultMapping.map((p1 as OnKeyEvent).nativeEvent)
            action == ClipboardAction.COPY || action == ClipboardAction.CUT
        }

        7 -> BuiltinMethodsWithSpecialGenericSignature.`accessor$BuiltinMethodsWithSpecialGenericSignature$lambda0`(p1 as CallableMemberDescriptor)
        8 -> BuiltinMethodsWithSpecialGenericSignature.`accessor$BuiltinMethodsWithSpecialGenericSignature$lambda2`(p1 as CallableMemberDescriptor)
        // Cases 9 through 13 each take a Class and forward it to a different accessor.
        9 -> `accessor$CachesKt$lambda0`(p1 as Class<*>)
        10 -> `accessor$CachesKt$lambda1`(p1 as Class<*>)
        11 -> `accessor$CachesKt$lambda2`(p1 as Class<*>)
        12 -> `accessor$CachesKt$lambda3`(p1 as Class<*>)
        13 -> `accessor$CachesKt$lambda4`(p1 as Class<*>)
        14 -> `accessor$CapturedTypeApproximationKt$lambda1`((p1 as UnwrappedType))
        // Cases 15, 16 and 17 cast only to check the argument's type, then always return null
        // whatever it holds.
        15 -> {
            (p1 as NullableTarget)
            null
        }

        16 -> {
            (p1 as NullableTarget)
            null
        }

        17 -> {
            (p1 as NullableTarget)
            null
        }

        18 -> ClassicBuiltinSpecialProperties.`accessor$ClassicBuiltinSpecialProperties$lambda0`(p1 as CallableMemberDescriptor)
        19 -> CompositeAnnotations.`accessor$CompositeAnnotations$lambda1`(p1 as AnnotationsSource)
        20 -> DescriptorRendererImpl.`accessor$DescriptorRendererImpl$lambda3`(p1 as KotlinType)
        21 -> DescriptorRendererImpl.`accessor$DescriptorRendererImpl$lambda5`(p1 as TypeParameterDescriptor)
        22 -> DescriptorRendererImpl.`accessor$DescriptorRendererImpl$lambda7`(p1 as DescriptorRenderOptions)
        23 -> DescriptorRendererOptionsImpl.`accessor$DescriptorRendererOptionsImpl$lambda0`(p1 as KotlinType)
        24 -> DescriptorRendererOptionsImpl.`accessor$DescriptorRendererOptionsImpl$lambda1`(p1 as TypeParameterDescriptor)
        // The cast is to a nullable type, so a null argument is passed on to the accessor rather
        // than rejected.
        25 -> `accessor$DescriptorUtilsKt$lambda1`(p1 as DeclarationDescriptor?)
        26 -> ErasedOverridabilityCondition.`accessor$ErasedOverridabilityCondition$lambda0`(p1 as TypeParameterDescriptor)
        // The Throwable is only type-checked and then dropped; the result is null.
        27 -> {
            (p1 as Throwable)
            null
        }

        28 -> `accessor$FindClassInModuleKt$lambda0`(p1 as ClassId)
        else -> true
    }

    /**
     * Each constant is made once and shared, so callers compare or reuse the same instance rather
     * than building new dispatchers.
     */
    companion object {
        val ANNOTATION_QUALIFIER_ACCESSOR = LambdaDispatcher2(0)
        val ANNOTATION_CONSTRUCTOR_ACCESSOR = LambdaDispatcher2(1)
        val FILL_START_END_TOP = LambdaDispatcher2(2)
        val FILL_START_END_BOTTOM = LambdaDispatcher2(3)
        val FILL_TOP_BOTTOM_START = LambdaDispatcher2(4)
        val CONSTRAIN_START_END_BOTTOM_FILL = LambdaDispatcher2(5)

        val CLIPBOARD_KEY_EVENT = LambdaDispatcher2(6)

        val BUILTIN_METHODS_LAMBDA_0 = LambdaDispatcher2(7)
        val BUILTIN_METHODS_LAMBDA_2 = LambdaDispatcher2(8)

        val CACHES_LAMBDA_0 = LambdaDispatcher2(9)
        val CACHES_LAMBDA_1 = LambdaDispatcher2(10)
        val CACHES_LAMBDA_2 = LambdaDispatcher2(11)
        val CACHES_LAMBDA_3 = LambdaDispatcher2(12)
        val CACHES_LAMBDA_4 = LambdaDispatcher2(13)

        val CAPTURED_TYPE_APPROXIMATION = LambdaDispatcher2(14)
        val NULL_RESULT_FIRST = LambdaDispatcher2(15)
        val NULL_RESULT_SECOND = LambdaDispatcher2(16)
        val NULL_RESULT_THIRD = LambdaDispatcher2(17)
        val CLASSIC_BUILTIN_SPECIAL = LambdaDispatcher2(18)
        val COMPOSITE_ANNOTATIONS = LambdaDispatcher2(19)
        val RENDERER_LAMBDA_3 = LambdaDispatcher2(20)
        val RENDERER_LAMBDA_5 = LambdaDispatcher2(21)
        val RENDERER_LAMBDA_7 = LambdaDispatcher2(22)
        val RENDERER_OPTIONS_LAMBDA_0 = LambdaDispatcher2(23)
        val RENDERER_OPTIONS_LAMBDA_1 = LambdaDispatcher2(24)
        val DESCRIPTOR_UTILS = LambdaDispatcher2(25)
        val ERASED_OVERRIDABILITY = LambdaDispatcher2(26)
        val THROWABLE_IGNORE = LambdaDispatcher2(27)
        val FIND_CLASS_IN_MODULE = LambdaDispatcher2(28)
        val ALWAYS_TRUE = LambdaDispatcher2(29)
    }
}
