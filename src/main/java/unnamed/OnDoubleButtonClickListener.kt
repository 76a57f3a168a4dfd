package unnamed

/**
 * The two buttons of BottomSheetDoubleButtons: red (gave money / sell) and green (got money / buy).
 */
interface OnDoubleButtonClickListener {
    fun onClickBackgroundColorRed()
    fun onClickBackgroundColorGreen()
}
