package unnamed

/** What the bill-attachment screens ask of AttachmentViewModel.onIntent. */
interface AttachmentIntent2

/** Loads the files a saved bill already has, by their server file names. */
data class AttachmentIntent(val fileNames: List<String>?) : AttachmentIntent2
data class RemoveAttachmentIntent(val index: Int) : AttachmentIntent2
data object ClearIntent : AttachmentIntent2
data object ClearErrorIntent : AttachmentIntent2
data object InitIntent : AttachmentIntent2
