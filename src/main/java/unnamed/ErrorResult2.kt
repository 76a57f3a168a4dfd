package unnamed

/**
 * An error the purchase flow hands its listener: the dialog's title and message, and whether a
 * dialog is shown for it at all.
 */
open class ErrorResult2(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val dialogEnabled: Boolean
)
