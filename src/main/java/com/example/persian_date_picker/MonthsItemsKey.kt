/*
 * Maps a grid index to the key of items[index].
 */
package com.example.persian_date_picker

class MonthsItemsKey(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {


    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
