package unnamed

/**
 * Events of BottomSheetChangeLog: the sheet went away, or its download button was tapped.
 */
interface ChangeLogListener {
    fun onHideDialog()
    fun onClickInstallAgain()
}
