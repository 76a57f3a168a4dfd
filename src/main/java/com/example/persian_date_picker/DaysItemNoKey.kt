package com.example.persian_date_picker

/**
 * Item function that ignores its argument and always returns null.
 */
object DaysItemNoKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
