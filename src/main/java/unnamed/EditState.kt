package unnamed

/**
 * A loaded value and its edited copy; the screen compares the two to show unsaved changes.
 */
data class EditState<T>(val original: T, val edited: T)
