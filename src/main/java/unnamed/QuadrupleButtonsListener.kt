package unnamed

/**
 * Clicks of BottomSheetQuadrupleButtons: green bill (left), green invoice (right), red bill
 * (third), red invoice (forth), expense and income.
 */
interface QuadrupleButtonsListener {
    fun onLeftClick()
    fun onRightClick()
    fun onThirdClick()
    fun onForthClick()
    fun onExpenseClick()
    fun onIncomeClick()
}
