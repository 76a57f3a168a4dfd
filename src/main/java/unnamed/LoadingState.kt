package unnamed

/**
 * An ActionResult while the call runs. isSilent asks the screen to load without its progress sheet.
 */
data class LoadingState @JvmOverloads constructor(
    val isLoading: Boolean = true,
    val isSilent: Boolean = false
) : ActionResult<Nothing>
