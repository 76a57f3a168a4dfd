/*
 * Turns an item-based content-type function into an index-based one by passing items[index] to it.
 */
package com.example.persian_date_picker

class DaysItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
