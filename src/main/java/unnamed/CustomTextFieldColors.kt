package unnamed

/** The dashed bottom border's colours: red for an error, blue while focused, grey otherwise. */
object CustomTextFieldColors {
    val errorColor = ErrorColor
    val focusedColor = FocusedColor
    val defaultColor = UnfocusedBorderColor
}
