package unnamed

/**
 * The installed version has expired: the app must be updated.
 */
class ForceUpdateState(canDodge: Boolean) : UpdateState(canDodge)
