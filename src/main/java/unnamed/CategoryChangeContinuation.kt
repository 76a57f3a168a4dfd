/*
 * Stores a resumed value and sets bit 31 of labelBits. It then resumes by calling emit with null
 * on the category-change map collector it was built with.
 */
package unnamed

import net.galrevo.booking.ui.view.fragments.product.`ProductDetailsViewModel$onCategoryChange$$inlined$map$1$2`

internal class CategoryChangeContinuation(mapCollector: `ProductDetailsViewModel$onCategoryChange$$inlined$map$1$2`) {
    @JvmField
    var result: Any? = null
    @JvmField
    var labelBits: Int = 0
    private val collector: `ProductDetailsViewModel$onCategoryChange$$inlined$map$1$2` = mapCollector

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        labelBits = labelBits or Integer.MIN_VALUE
        return collector.emit(null)
    }
}
