package unnamed

/**
 * A notification channel the app posts on: its id, the title and the description shown in the
 * system settings.
 */
abstract class ChannelType(val id: String, val title: String, val description: String)
