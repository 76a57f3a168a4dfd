package unnamed

/** Receives the click on the action button of an EmptyPageLayout. */
interface EmptyPageActionListener {
    fun onButtonClick()
}
