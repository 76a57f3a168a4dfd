package unnamed

/** What the bill-attachment screens ask of AttachmentViewModel.onIntent. */
interface AttachmentIntent

/** Loads the files a saved bill already has, by their server file names. */
data class LoadAttachmentsIntent(val fileNames: List<String>?) : AttachmentIntent
data class RemoveAttachmentIntent(val index: Int) : AttachmentIntent
data object ClearIntent : AttachmentIntent
data object ClearErrorIntent : AttachmentIntent
data object InitIntent : AttachmentIntent
