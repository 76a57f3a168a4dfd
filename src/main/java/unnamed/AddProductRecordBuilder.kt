package unnamed

/**
 * What BottomSheetAddProductRecord is built from: the product the record is for and the listener
 * told about the record.
 */
class AddProductRecordBuilder(
    val product: ProductEntity?,
    val addProductRecordListener: AddProductRecordListener?
)
