/*
 * Draws one product line of the live bill as a white full-width row, with the book's currency
 * symbol and the delimited price on the left and the product name, variant and code stacked on the
 * right beside a 48dp thumbnail. The currency symbol is read from shared preferences for the
 * active book on each composition. The thumbnail is either a camera placeholder or an
 * asynchronously loaded image whose request uses one cache key for both the disk and memory
 * caches.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import coil3.size.Dimension
import coil3.size.Size
import unnamed.dispathcer2
import unnamed.StatusColors
import unnamed.ScreenTextStyles

@Composable
fun BillDetailProductItem(
    productName: String,
    productCode: String,
    variant: String,
    price: Long,
    cacheKeys: List<String>?,
    imageUrl: String?
) {
    // The active book is read first and turned into a string, and that string picks which book's
    // currency symbol is shown.
    val currnecyString =
        SharedPreferencesSettingFile.getCurrncySymbolOfBook(
            SharedPreferencesSettingFile.getActiveBookFromSharePreference(LocalContext.current)
                .toString(),
            LocalContext.current
        )
    // Only the first key is used: a null or empty list gives null, and any further keys are
    // ignored.
    val cacheKey = cacheKeys?.firstOrNull()
    val baseModifier = Modifier.fillMaxWidth()
    val bodyTextStyle = ScreenTextStyles.body
    val padding = 12.dp
    val borderColor = StatusColors.border
    // Used as 4.dp for both the clip shape and the border shape, so the tinted background and the
    // outline share the same corners.
    val rimRadius = 4f



    // Top alignment here does not apply to the price group, which centers itself vertically with
    // its own align modifier.
    Row(
        modifier = baseModifier.background(Color.White),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {


        Row(
            modifier = Modifier
                .padding(start = padding)
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = currnecyString,
                style = bodyTextStyle.copy(
                    color = StatusColors.primaryText
                )
            )

            Spacer(Modifier.width(2.dp))
            Text(
                text = CurrencyHelp.toBookCurrencyDelimited(price),
                style = bodyTextStyle.copy(
                    color = StatusColors.primaryText
                )
            )


        }


        // The weight makes this row take all the width left after the unweighted price group is
        // measured, so a long product name wraps here instead of pushing the price out. End
        // arrangement keeps the text and thumbnail against the right edge.
        Row(

            modifier = Modifier.weight(1f, fill = true),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {

                Text(
                    text = productName,
                    style = bodyTextStyle.copy(
                        textAlign = TextAlign.End,

                        )

                )
                Spacer(Modifier.height(4.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Text(
                        text = variant,
                        style = bodyTextStyle.copy(
                            color = StatusColors.secondaryText
                        )
                    )
                    Spacer(Modifier.width(4.dp))

                    // Hyphens are removed for display, so a code such as AB-12-3 shows as AB123.
                    Text(
                        text = productCode.replace("-", ""),
                        style = bodyTextStyle.copy(
                            color = StatusColors.secondaryText
                        )
                    )

                }

            }



            // Padding comes before clip, background, border and size, so the 12dp spacing lies
            // outside the outlined square. The 48dp square plus padding takes 72dp in each
            // direction.
            Box(
                modifier =
                Modifier
                    .padding(padding)
                    .clip(RoundedCornerShape(rimRadius.dp))
                    .background(borderColor.copy(alpha = 0.2f))
                    .border(0.5.dp, borderColor, RoundedCornerShape(rimRadius.dp))
                    .size(48.dp)
                ,
                contentAlignment = Alignment.Center
            ) {
                // Only null selects the placeholder, and an empty string still goes to the image
                // request branch.
                if (imageUrl == null) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_baseline_photo_camera_24),
                        contentDescription = "Placeholder",
                        modifier = Modifier.size(24.dp)
                    )

                } else {
                    val imageRequestBuilder = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                    // The app's request setting (loaded off the main thread) and the 300px width cap
                    // go onto the builder before the cache keys are set and the request is built.
                    imageRequestBuilder.dispathcer2()
                    // The width is capped at 300 px, while the undefined height lets the decoded
                    // height follow the image's aspect ratio.
                    imageRequestBuilder.size(Size(Dimension(300), Dimension.Undefined))
                    // The same key is passed to both the disk cache and the memory cache, so both
                    // caches store the image under one name.
                    val imagePainterTest = rememberAsyncImagePainter(
                        imageRequestBuilder
                            .diskCacheKey(cacheKey)
                            .memoryCacheKey(cacheKey)
                            .build()
                    )

                    // The image fills the whole 48dp box, and Crop scales it to cover the square
                    // and trims whatever overflows. The placeholder, by contrast, stays at 24dp in
                    // the center.
                    Image(
                        painter = imagePainterTest,
                        contentDescription = productName,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

        }
    }
}
