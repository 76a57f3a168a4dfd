/*
 * Base type whose subclasses render themselves as an indented debug string.
 */
package unnamed

abstract class DebugPrintable {
    abstract fun toDebugString(indent: String = "  "): String
}
