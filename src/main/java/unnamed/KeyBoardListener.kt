package unnamed

/**
 * Listener of the calculator keyboard (KeyBoardBS), set through its Builder: told the keyboard's
 * text when the keyboard reports it.
 */
fun interface KeyBoardListener {
    fun onKeyboardResult(text: String)
}
