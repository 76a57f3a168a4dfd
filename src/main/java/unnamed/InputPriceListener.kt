package unnamed

/**
 * The listener BottomSheetPriceInput.Builder takes for the entered price. The builder keeps none,
 * so nothing is called on it.
 */
interface InputPriceListener
