/*
 * Gives a grid the span for an index by passing items[index] and the scope to span.
 */
package com.example.persian_date_picker

import unnamed.ItemSpan
import unnamed.SpanScope

class MonthsItemsSpan(
    private val span: (SpanScope, Any?) -> ItemSpan, private val items: List<Any?>
) :
    (SpanScope, Int) -> ItemSpan {

    override fun invoke(scope: SpanScope, index: Int): ItemSpan {
        return span(scope, items[index])
    }
}
