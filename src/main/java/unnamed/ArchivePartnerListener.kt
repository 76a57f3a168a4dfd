package unnamed

/** Told when the user confirms archiving in BottomSheetAskArchivePartner. */
fun interface ArchivePartnerListener {
    fun onArchive(partner: PartnerWithBook2?)
}
