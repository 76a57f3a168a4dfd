package unnamed

/** One announcement to show in the announcement dialog, as AnnouncementMapper makes it from the server's. */
data class DialogState(
    val id: String,
    val title: String,
    val description: String,
    val link: String?,
    val buttonText: String?,
    val imageUrl: String?,
)
