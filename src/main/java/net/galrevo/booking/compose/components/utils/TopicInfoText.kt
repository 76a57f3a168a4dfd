/*
 * Renders a tappable white card with a rounded clip: a row holding a title and an optional icon,
 * and below it a single-line subtitle whose text size adapts to fit. The card and the icon both
 * send taps to the same onClick callback, with no ripple. Colors come from ColorPalette and the
 * text styles from the shared screen styles.
 */
package net.galrevo.booking.compose.components.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles

@Composable
fun TopicInfoText(modifier: Modifier = Modifier,
                  title : String = "",
                  subtitle : String = "",
                  icon: Painter?=null,
                  shape: RoundedCornerShape = RoundedCornerShape(8.dp),
                  onClick : () -> Unit = {}
){
    // Clip comes before background so the white fill takes the rounded shape. The caller's
    // modifier is appended after the 6dp padding, so it acts inside the card: a caller's padding
    // widens the inner gap, not the outer margin.
    Column(modifier = Modifier
            .wrapContentHeight()
            .clip(shape)
            .background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() }
            .padding(6.dp)
            .then(modifier)
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            // Weight with fill true makes the title take all the width the icon leaves, which
            // keeps the icon at the end of the row.
            Text(
                text = title, modifier = Modifier
                    .weight(1f, true)
                    .padding(start = 4.dp),
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.titleStyle.copy(
                    color = ColorPalette.contentColor
                )
            )
            if (icon != null){
                // The icon has its own clickable that also calls onClick, so a tap on the icon is
                // handled there rather than by the card, with the same result.
                Icon(
                    painter = icon,
                    contentDescription = "Edit Icon",
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick() },
                    tint = ColorPalette.contentColor
                )
            }
        }
        // Step-based auto size tries 14, 15 and 16 sp and keeps the largest size that fits on one
        // line. If even 14sp overflows, the text is cut with an ellipsis. Weight with fill false
        // limits its height to the space left without stretching it.
        Text(text = subtitle, modifier = Modifier
            .padding(
                start = 4.dp,
                top = 2.dp,
                end = 2.dp
            )
            .weight(1f, false),
            autoSize = TextAutoSize.StepBased(14.sp, 16.sp, 1.sp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.subtitleStyle.copy(color = ColorPalette.contentColor))
    }
}

@Preview(showBackground = true)
@Composable
fun TopicInfoTextPreview(){
    TopicInfoText(
        title = "تاریخ",
        subtitle = "1403/06/11",
        onClick = {}
    )
}
