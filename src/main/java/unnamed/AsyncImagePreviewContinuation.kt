/*
 * Suspending extension that calls the receiver's handle with two null arguments.
 */
package unnamed

import coil3.compose.`LocalAsyncImagePreviewHandlerKt$AsyncImagePreviewHandler$2`

suspend fun `LocalAsyncImagePreviewHandlerKt$AsyncImagePreviewHandler$2`.previewHandlerHandle() {
    `handle`(null, null)
}
