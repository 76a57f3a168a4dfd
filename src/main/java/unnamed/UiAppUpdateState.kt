package unnamed

/**
 * What the screens show for an app update state: the state for the update dialog, the state for
 * the banner, and a plain message.
 */
data class UiAppUpdateState(
    val dialogState: UpdateState? = null,
    val bannerState: UpdateState? = null,
    val message: String? = null
)
