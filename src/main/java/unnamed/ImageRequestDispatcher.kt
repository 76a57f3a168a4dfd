package unnamed

import coil3.request.ImageRequest
import kotlinx.coroutines.Dispatchers

/** Fetches and decodes the image on the IO dispatcher. */
fun ImageRequest.Builder.dispathcer2(): ImageRequest.Builder = coroutineContext(Dispatchers.IO)
