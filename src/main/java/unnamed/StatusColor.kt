package unnamed

/**
 * Colour of a summary amount: green for a balance in the book's favour, red against it,
 * neutral when settled.
 */
enum class StatusColor {
    GREEN,
    RED,
    NEUTRAL,
}
