package unnamed

/**
 * The photo of a profile update. Nothing in the app sets or reads one; the field stays null and
 * Gson leaves it out of the request.
 */
class ProfilePhoto
