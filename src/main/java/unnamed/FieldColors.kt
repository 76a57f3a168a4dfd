package unnamed

/** The default text field's text colour. */
object FieldColors {
    val text = TextColor
}
