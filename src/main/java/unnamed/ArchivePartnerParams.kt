package unnamed

/** The shared partner (by its writer id) that the details screen asks to archive. */
data class ArchivePartnerParams(val writerId: String)
