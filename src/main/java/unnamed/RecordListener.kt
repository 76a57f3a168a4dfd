package unnamed

/**
 * Told by the product record sheet (BottomSheetViewProductRecordDetail) that its record is to be
 * edited, or that it was deleted.
 */
interface RecordListener {
    fun continueProductRecord(productRecord: ProductRecord)

    fun onProductRecordDeleted(productRecord: ProductRecord)
}
