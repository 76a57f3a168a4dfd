/*
 * Turns an item-based grid span function into an index-based one: each call looks up items[i] and
 * forwards it along with the same span scope.
 */
package com.example.persian_date_picker

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class DaysItemSpan(
    private val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    private val items: List<*>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        i: Int
    ): GridItemSpan {
        return (this.span)(lazyGridItemSpanScope, items[i])
    }
}
