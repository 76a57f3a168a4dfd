/*
 * Key function that ignores its argument and always returns null.
 */
package com.example.persian_date_picker

val NullItemKey: (Any?) -> Nothing? = { null }
