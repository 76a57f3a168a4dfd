/*
 * Exposes an object array as a one-argument function that reads the element at an index and casts
 * it to the type picked by kind.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ArrayElementCaster(array: Any, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    val array: Array<Any?> = array as Array<Any?>

    override fun invoke(i: Any?): Any? {
        // Any Number works as the index and is truncated, so 2.7 reads element 2.
        val idx = (i as Number).toInt()
        return when (kind) {
            0 -> array[idx] as Boolean
            1 -> array[idx] as Byte
            2 -> array[idx] as Double
            3 -> array[idx] as Float
            4 -> array[idx] as Int
            5 -> array[idx] as Long
            else -> array[idx] as String
        }
    }
}
