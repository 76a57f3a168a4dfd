/*
 * Turns an index into a content type by applying the given function to the item at that index.
 */
package net.galrevo.booking.ui.view.compose

class ItemContentTypeAt(
    private val contentType: kotlin.jvm.functions.Function1<Any?, Any?>,
    private val items: List<*>
) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
