package unnamed

/**
 * What DialogShowError tells its owner: the retry (or confirm) button, and back.
 */
fun interface ErrorDialogListener {
    fun onErrorRetryClicked()

    fun onErrorBackClicked() {}
}
