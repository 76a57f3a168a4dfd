package unnamed

/** AttachmentViewModel's state: the attachment slots (the empty slot included) and their limit. */
data class AttachmentState(
    val attachments: List<AttachmentData> = emptyList(),
    val limit: Int = REGULAR_MAX_ATTACHMENT,
    val isLoading: Boolean = false,
) {
    companion object {
        const val REGULAR_MAX_ATTACHMENT = 3
    }
}
