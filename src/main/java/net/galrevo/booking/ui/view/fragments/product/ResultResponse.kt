package net.galrevo.booking.ui.view.fragments.product

/**
 * What a successful create returns to its screen: the result, here the new product's id.
 */
data class ResultResponse<out T>(val result: T)
