/*
 * Provides Compose building blocks for a circular tinted icon and an empty-state page. The empty
 * page stacks an image, a bold centered title and a regular centered description in a padded,
 * full-width column, then optionally a filled action button. The preview renders the page with
 * sample string resources and a no-op click.
 */
package net.galrevo.booking.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import unnamed.PrimaryColor
import unnamed.TextColor

/**
 * Draws the image centered in a circle-backed box; iconSize sets the circle's diameter and size
 * sets the image's, so the defaults leave a 12dp ring around a 24dp image. The image has no
 * content description.
 */
@Composable
fun CircleIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    color: Color = Color(0xFFE6F4EA),
    size: Int = 24,
    iconSize: Int = 48,
    colorFilter: ColorFilter? = null
) {
    Box(
        modifier = modifier
            .size(iconSize.dp)
            .background(color, shape = CircleShape)
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(size.dp)
                .align(Alignment.Center),
            colorFilter = colorFilter
        )
    }
}

/**
 * A caller can hide the button by passing showButton as false or by leaving out buttonText or
 * onClick; any of these ends the column after the description.
 */
@Composable
fun EmptyPageLayoutCompose(
    modifier: Modifier = Modifier,
    title: String = "حسابی با این مشخصات یافت نشد!",
    description: String = "موجودی فعلی این حساب را ثبت کنید",
    buttonText: String? = null,
    buttonColor:Color = PrimaryColor,
    onClick: (() -> Unit)? = null,
    imageRes: Int = R.drawable.empty_page_bank_transactions,
    showButton: Boolean = true // Optional flag to control button visibility
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val painter = painterResource(imageRes)
        // The 40dp horizontal padding narrows the full-width illustration, so in a 360dp-wide
        // column with 16dp outer padding the image gets 248dp.
        Image(
            painter = painter,
            contentDescription = "Empty Page Image",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
        )

        // Title and Description
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        TextBold16(
            text = title,
            color = TextColor,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        TextRegular14(
            text = description,
            color = TextColor,
            textAlign = TextAlign.Center
        )

        // Button
        if (showButton && buttonText != null && onClick != null) {
            // The 24dp gap is added only together with the button, so a page without a button has
            // no trailing space below the description.
            Spacer(modifier = Modifier.height(24.dp))

            RghmFab(
                text = buttonText,
                containerColor = buttonColor,
                onClick = onClick
            )
        }
    }
}

@Composable
@Preview
fun EmptyPageLayoutPreview() {
    // Supplies every optional argument, so the button branch is drawn in the preview.
    EmptyPageLayoutCompose(
        title = stringResource(R.string.lorem_medium), // Example title
        description = stringResource(R.string.lorem_long), // Example long description
        buttonText = "ثبت موجودی",
        onClick = {},
        imageRes = R.drawable.empty_page_bank_transactions,
        showButton = true
    )
}
