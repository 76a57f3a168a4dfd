package unnamed

/**
 * The announcements shown on the home screen, while they load and when loading fails.
 * (AnnouncementsState.java is the compiled form of this class.)
 */
data class AnnouncementsState(
    val announcements: List<DialogState> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
