package unnamed

/** Told when the user confirms archiving in BottomSheetAskArchiveProduct. */
fun interface ArchiveProductListener {
    fun onArchive(product: ProductEntity?)
}
