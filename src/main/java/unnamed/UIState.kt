package unnamed

/**
 * A value on its way to the screen: still loading, arrived (data, which may be null) or failed.
 * ShareHelper.shareImageBitmap takes a captured bitmap in this form.
 */
sealed class UIState<out T> {
    object Loading : UIState<Nothing>()

    data class Success<out T>(val data: T?) : UIState<T>()

    data class Error(val message: String?) : UIState<Nothing>()
}
