/*
 * Key function that ignores its argument and returns null for every item.
 */
package net.galrevo.booking.ui.view.compose

object DefaultItemKey : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
