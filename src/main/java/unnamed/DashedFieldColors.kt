package unnamed

/** The dashed amount field's text: red when it is marked, dark otherwise. */
object DashedFieldColors {
    val highlight = ErrorColor
    val normal = TextColor
}
