/*
 * Runs the image request through the given loader and turns the success or error result into a
 * Coil painter state for previews.
 */
package unnamed

import coil3.compose.AsyncImagePainter.State
import coil3.compose.AsyncImagePreviewHandler

/** [AsyncImagePreviewHandler] that executes the request and shows the result's image as a painter. */
object DefaultPreviewHandler : AsyncImagePreviewHandler {
    override suspend fun handle(
        imageLoader: ImageLoader,
        request: CoilImageRequest
    ): State {
        val result = imageLoader.execute(request)
        return when (result) {
            is ImageSuccessResult -> {
                val painter = result.image.toPainter(request.context)
                State.Success(painter, result)
            }
            is ImageErrorResult -> {
                // An error result may carry no image, so the Error state then holds a null
                // painter.
                val painter = result.image?.toPainter(request.context)
                State.Error(painter, result)
            }
        }
    }
}
