/*
 * Wraps a per-item key function as a lookup by list index.
 */
package com.example.persian_date_picker

fun <T> itemKeyAtIndex(key: (T) -> Any, items: List<T>): (index: Int) -> Any = { index ->
    key(items[index])
}
