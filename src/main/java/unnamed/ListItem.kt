package unnamed

/**
 * An item of a list that can tell whether another item is the same one and shows the same.
 */
interface ListItem {
    fun areItemsTheSame(other: ListItem): Boolean

    fun areContentsTheSame(other: ListItem): Boolean
}
