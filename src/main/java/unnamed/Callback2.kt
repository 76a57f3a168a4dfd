package unnamed

/**
 * Click of InfoBanner's button.
 */
fun interface Callback2 {
    fun invoke()
}
