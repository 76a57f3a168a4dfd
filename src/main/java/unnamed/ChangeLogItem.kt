package unnamed

/**
 * One row of the change log shown for newer app versions: a version title or one of its messages.
 */
sealed class ChangeLogItem

class ChangeLogTitle(val title: String) : ChangeLogItem()

class ChangeLogItemMsg(val message: String) : ChangeLogItem()
