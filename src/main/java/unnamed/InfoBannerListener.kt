package unnamed

/**
 * Click of InfoBanner's button.
 */
fun interface InfoBannerListener {
    fun invoke()
}
