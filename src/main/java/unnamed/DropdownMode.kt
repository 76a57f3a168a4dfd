package unnamed

/**
 * How an item selector shows its suggestions: over the content below it, or pushing it down.
 */
enum class DropdownMode {
    Overlay,
    Inline,
}
