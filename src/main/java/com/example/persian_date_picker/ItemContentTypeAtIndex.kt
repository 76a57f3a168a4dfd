/*
 * Wraps a per-item content-type function as a lookup by list index.
 */
package com.example.persian_date_picker

fun <T> itemContentTypeAtIndex(contentType: (T) -> Any?, items: List<T>): (index: Int) -> Any? = { index ->
    contentType(items[index])
}
