package unnamed

/** One-time events AddEditChequeViewModel sends to its screen. */
sealed interface ChequeUiEvent

data class ShowToastEvent(val message: String) : ChequeUiEvent

/** The photos of a cheque loaded for editing, for the attachment section. */
data class PhotosLoadedEvent(val photos: List<String>) : ChequeUiEvent

/** The cheque built by the form, handed back to the screen that opened it. */
data class ValueEvent(val cheque: Cheque) : ChequeUiEvent

/** The top bar's action: open the cheque QR scanner. */
data object ClickEvent : ChequeUiEvent
