/*
 * Turns an item-based key function into an index-based one, calling it on items[index].
 */
package com.example.persian_date_picker

class DaysItemKey(
    private val key: Function1<Any?, Any>,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
