/*
 * Tracks the first element that satisfies a predicate, in one of two modes chosen by the
 * constructor: mode 0 keeps a one-element BooleanArray flag, and mode 1 keeps the first matching
 * CameraControlBase in a Ref.ObjectRef. In both modes isEqualValue answers whether the search
 * should go on and createInstance reports the outcome.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FirstMatchFilter private constructor(
    val mode: Int,
    val state: Any,
    val predicate: (Any?) -> Boolean,
) : CommonUtils() {
    constructor(
        found: BooleanArray,
        predicate: (Any?) -> Boolean,
    ) : this(0, found, predicate)

    constructor(
        predicate: (Any?) -> Boolean,
        ref: Ref.ObjectRef<Any?>,
    ) : this(1, ref, predicate)

    override fun isEqualValue(key: Any?): Boolean = when (mode) {
        0 -> {
            val found = state as BooleanArray
            // Example: the predicate first matches the third key; calls for keys one and two
            // return true, the third sets the flag and returns false, and every later call returns
            // false.
            if (predicate(key)) {
                found[0] = true
            }
            !found[0]
        }

        else -> {
            val keyControl = key as CameraControlBase
            (state as Ref.ObjectRef<*>).element == null
        }
    }

    override fun createInstance(): Any? = when (mode) {
        0 -> (state as BooleanArray)[0]
        else -> (state as Ref.ObjectRef<*>).element as CameraControlBase?
    }

    override fun onEvent(element: Any?) {
        when (mode) {
            1 -> {
                val control = element as CameraControlBase
                val ref = state as Ref.ObjectRef<CameraControlBase?>
                // Only the first match is kept; later matches are ignored because element is
                // already non-null.
                if (ref.element == null && predicate(control)) {
                    ref.element = control
                }
            }
        }
    }
}
