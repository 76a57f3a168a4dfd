package unnamed

/**
 * The listener BottomSheetAddProductRecord is built with for a new stock record of its product.
 * The sheet calls nothing on it.
 */
interface AddProductRecordListener
