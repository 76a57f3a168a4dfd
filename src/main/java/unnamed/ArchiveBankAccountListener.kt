package unnamed

/** Told when the user confirms archiving in BottomSheetAskArchiveBankAccount. */
fun interface ArchiveBankAccountListener {
    fun onArchiveBankAccount()
}
