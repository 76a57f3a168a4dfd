/*
 * Loads an image URL through Coil and shows a small spinner while it loads, then shows the image
 * in a square bordered frame once loading succeeds. The painter's state flow decides which branch
 * of the when is drawn, so each change in load state recomposes this function.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest

import unnamed.ImageBorderStyle
import unnamed.dispathcer2
import unnamed.withRoundedBorder

@Composable
internal fun ImagePreview(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    height: Dp = 120.dp,
) {
    // A null URL renders nothing and builds no request.
    if (imageUrl == null) return
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .dispathcer2()
        .build()
    val painter = rememberAsyncImagePainter(imageRequest)
    val state by painter.state.collectAsState()
    // Empty and Loading both show a 24dp spinner with the same padding the finished image uses.
    when (state) {
        is AsyncImagePainter.State.Empty,
        is AsyncImagePainter.State.Loading -> {
            CircularProgressIndicator(modifier = modifier.padding(bottom = 12.dp, end = 16.dp).size(24.dp))
        }

        is AsyncImagePainter.State.Error -> {

        }

        is AsyncImagePainter.State.Success -> {
            // size(height) sets width and height alike, so with the default 120dp the image fills
            // a 120x120dp box, and FillBounds stretches it to that square whatever its aspect
            // ratio.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = withRoundedBorder(
                    8f,
                    modifier.padding(bottom = 12.dp, end = 16.dp).size(height),
                    0.5.dp,
                    ImageBorderStyle,
                ),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}
