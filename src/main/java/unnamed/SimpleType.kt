/*
 * Abstract type whose nullability and attribute replacements must return SimpleType. Its toString
 * builds a debug form in a single StringBuilder.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

/**
 * A type whose string form lists its annotations, its constructor, its type arguments and a trailing `?` when nullable.
 */
abstract class SimpleType(): `UnwrappedType`(), `ContractExtension`, TypeMarker {
    public abstract override fun makeNullableAsSpecified(newNullability: Boolean): `SimpleType`

    public abstract override fun replaceAttributes(newAttributes: TypeAttributes): `SimpleType`

    public override fun toString(): String {
        val builder = `StringBuilder`()
        // Each annotation is rendered as bracketed debug text followed by a space, so two
        // annotations give "[A] [B] " before the constructor.
        for (element in annotations) {
            builder.append('[')
            val renderAnnotation = DebugRenderer.DEBUG_TEXT.renderAnnotation(element)
            builder.append(renderAnnotation)
            builder.append(']')
            builder.append(' ')
        }
        builder.append(constructor)
        // Type arguments are added in angle brackets only when there are some, so a nullable Foo
        // with argument Bar prints Foo<Bar>?.
        if (arguments.isNotEmpty()) {
            val typeArguments = arguments
            typeArguments.joinTo(builder, separator = ", ", prefix = "<", postfix = ">")
        }
        if (isMarkedNullable) {
            builder.append('?')
        }
        return builder.toString()
    }
}
