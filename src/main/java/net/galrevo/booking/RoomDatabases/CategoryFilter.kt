/*
 * Wraps an optional category name as a filter that matches product.category, doubling any single
 * quotes; a null or empty name gives no SQL condition.
 */
package net.galrevo.booking.RoomDatabases

class CategoryFilter(val category: String?) : SealedCategoryFilter(
    title = category ?: "",
    correspondingQueryInDatabase = if (category.isNullOrEmpty()) "" else "product.category = '${category.replace("'", "''")}'"
)
