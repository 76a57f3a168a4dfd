/*
 * Adapts an item-based content type function to the index-based form a grid asks for.
 */
package com.example.persian_date_picker

class MonthsItemsContentType(
    private val contentType: (Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
