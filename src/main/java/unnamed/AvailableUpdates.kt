package unnamed

/**
 * A newer version is out and the installed one still works; items is its change log.
 */
class AvailableUpdates(val items: List<ChangeLogItem>, canDodge: Boolean) : UpdateState(canDodge)
