package net.galrevo.booking.RoomDatabases

/**
 * A product-list filter on the product's category (see CategoryFilter). RoomProductsQueryBuilder
 * applies only the first one and skips it when its query is empty.
 */
sealed class SealedCategoryFilter(title: String, correspondingQueryInDatabase: String) :
    SealedFilter(title, correspondingQueryInDatabase)
