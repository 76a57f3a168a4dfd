/*
 * Helpers for reflection-internal Kotlin type objects plus a few unrelated utilities.
 * replaceArgumentsAndAnnotations builds new attributes from the annotations, unwraps the type and
 * either rebuilds both bounds of a flexible type or one simple type, in each case through
 * replaceTypeArguments, which picks the cheapest rebuild. The remaining members print errors, step
 * a counter and fill text style defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveParagraphStyleDefaults
import androidx.compose.ui.text.resolveSpanStyleDefaults
import androidx.compose.ui.unit.LayoutDirection
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.FilteredAnnotations
import unnamed.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import unnamed.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import unnamed.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import kotlin.reflect.jvm.internal.impl.types.replaceAnnotations

object KotlinTypeUtils {
    /**
     * Throws IllegalStateException when the unwrapped type is not a SimpleType, so callers must
     * pass types already known to be simple.
     */
    fun asSimpleType(type: KotlinType): SimpleType {
        val simpleType = type.unwrap() as? SimpleType
        if (simpleType != null) return simpleType
        throw IllegalStateException("This is should be simple type: $type")
    }

    /**
     * Returns [type] with the given arguments and attributes, or [type] itself when nothing changes.
     */
    fun replaceTypeArguments(
        type: SimpleType,
        arguments: List<TypeProjection>,
        attributes: TypeAttributes,
    ): SimpleType = if (arguments.isEmpty() && attributes === type.attributes) {
        type
    } else if (arguments.isEmpty()) {
        // Empty arguments keep the type's existing arguments, so only the attributes are swapped.
        type.replaceAttributes(attributes)
    } else if (type is ErrorType) {
        // An ErrorType is rebuilt through its own constructor so its kind, member scope and format
        // parameters carry over.
        ErrorType(
            type.constructor,
            type.memberScope,
            type.kind,
            arguments,
            type.isMarkedNullable,
            *type.formatParams,
        )
    } else {
        KotlinTypeFactory.simpleType(
            attributes,
            type.constructor,
            arguments,
            type.isMarkedNullable,
        )
    }

    fun logError(tag: String, message: String) {
        System.err.println("$tag : $message")
    }

    /**
     * Advances 0 to 14 and 16 by one, so 14 becomes 15 and 16 becomes 17; 15, anything above 16
     * and negatives reset to 0.
     */
    fun mapToNextCode(state: Int): Int = when (state) {
        in 0..14, 16 -> state + 1
        else -> 0
    }

    /**
     * Returns [type] with the given arguments and annotations, or [type] itself when nothing changes.
     */
    fun replaceArgumentsAndAnnotations(
        type: KotlinType,
        arguments: List<TypeProjection>,
        annotations: Annotations = type.annotations,
    ): KotlinType {
        // Since && binds tighter than ||, changed annotations alone trigger a rebuild, while
        // arguments do only when non-empty and not the same list instance as the current ones.
        if (arguments.isNotEmpty() && arguments !== type.arguments || annotations !== type.annotations) {
            val attributes = type.attributes.replaceAnnotations(
                if (annotations is FilteredAnnotations && annotations.isEmpty()) {
                    Annotations.EMPTY
                } else {
                    annotations
                }
            )

            // A flexible type gets the same arguments and attributes on both its lower and upper
            // bound.
            return when (val unwrapped = type.unwrap()) {
                is FlexibleType -> KotlinTypeFactory.flexibleType(
                    replaceTypeArguments(unwrapped.lowerBound, arguments, attributes),
                    replaceTypeArguments(unwrapped.upperBound, arguments, attributes),
                )
                is SimpleType -> replaceTypeArguments(unwrapped, arguments, attributes)
            }
        }

        return type
    }

    /**
     * With both defaults and a type without arguments, the first branch of replaceTypeArguments
     * returns type unchanged; with arguments present a new type is built.
     */
    fun replaceArgumentsAndAttributes(
        type: SimpleType,
        arguments: List<TypeProjection> = type.arguments,
        attributes: TypeAttributes = type.attributes,
    ): SimpleType = replaceTypeArguments(type, arguments, attributes)

    /**
     * Fills unset span and paragraph properties with defaults, the paragraph ones depending on
     * layout direction, and keeps the platform style as given.
     */
    fun resolveTextStyleDefaults(style: TextStyle, direction: LayoutDirection): TextStyle = TextStyle(
        resolveSpanStyleDefaults(style.spanStyle),
        resolveParagraphStyleDefaults(style.paragraphStyle, direction),
        style.platformStyle,
    )

    const val NONE_FLAG = 0
    const val NONE_MODE = 0
}
