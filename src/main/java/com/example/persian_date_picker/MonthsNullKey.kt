package com.example.persian_date_picker

// Default item key: every item maps to no key.
object MonthsNullKey: (Any?) -> Nothing? {


    /**
     * Returns null for every item, and Nothing? permits no other result.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
