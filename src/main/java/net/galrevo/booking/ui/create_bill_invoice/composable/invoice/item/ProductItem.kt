/*
 * Shows one invoice product as a clickable card: a numbered badge with the product's name and
 * description, then price rows built by TitlePriceSection, and a drag-handle icon on the right.
 * The rows come from the InvoiceProduct fields: quantity with unit price, a discount row only when
 * there is a positive discount, and the total. Clicks anywhere on the card go to onClick, while
 * contentModifier reaches only the icon. A separate top-level function formats a Long with the
 * device locale's digit grouping.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice.item

import androidx.compose.foundation.background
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.TitlePriceSection
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import unnamed.ColorPalette
import unnamed.CurrencyUnit
import unnamed.ScreenTextStyles as TextStyles
import java.text.NumberFormat
import java.util.Locale

/**
 * The index appears in the badge exactly as passed, so callers choose whether numbering starts at
 * 0 or 1. Elevation is used only as the card's default elevation.
 */
@Composable
fun ProductItem(
    modifier: Modifier = Modifier,
    product : InvoiceProduct,
    contentModifier: Modifier = Modifier,
    index: Int = 0,
    elevation: Dp,
    currencyUnit: CurrencyUnit?,
    onClick: () -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth, so it adds to the full-width layout
    // instead of replacing it.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = RoundedCornerShape(6.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = elevation
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1f with fill gives this column all the width the drag icon leaves over,
            // so long text is cut short instead of pushing the icon out of the row.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 0.dp,
                        bottom = 8.dp,
                        top = 8.dp
                    )
                    .weight(1f, fill = true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(color = ColorPalette.indexBadgeBackground),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = index.toString(),
                            style = TextStyles.body.copy(
                                Color.Black
                            )
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))

                    // The name uses the title style and the description uses the body style at
                    // 14sp. The description is wrapped in parentheses only when it is non-null and
                    // non-empty, so name "Tea" with description "green" gives "Tea (green)". With
                    // no description the result is "Tea " with a trailing space, because the space
                    // is always appended. A null name becomes an empty string.
                    val largeText = buildAnnotatedString {
                        withStyle(
                            style = TextStyles.title.copy(
                                Color.Black,
                            ).toSpanStyle()
                        ) {
                            append(product.productName ?: "")
                        }
                        withStyle(
                            style = TextStyles.body.copy(
                                Color.Black,
                                fontSize = 14.sp
                            ).toSpanStyle()
                        ) {
                            append(" ")
                            append(
                                if (product.description == null || product.description.isEmpty()) ""
                                else "(${product.description})"
                            )
                        }
                    }

                    // The spans in largeText override this base style. With one line and an
                    // ellipsis, a long description is cut before the name is.
                    Text(
                        text = largeText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.title.copy(
                            Color.Black,
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))

                // The amount and the unit are put straight into the string with a trailing space,
                // so amount 2 and unit "kg" give "2 kg ". A missing unit price is shown as 0.
                val priceText = "${product.amount} ${product.unit} "
                TitlePriceSection(
                    title = priceText,
                    label = " فی ",
                    price = product.unitPriceRials?: 0,
                    textStyle = TextStyles.caption,
                    currencyUnit = currencyUnit
                )

                // The discount row appears only when discountPriceText parses as a Long greater
                // than zero. Blank text, non-numeric text and "0" all hide it. The percent label
                // is inserted as raw text after a % sign.
                if ((product.discountPriceText.toLongOrNull()?:0) > 0) {
                    Spacer(modifier = Modifier.height(6.dp))
                    val discountText = "تخفیف (%${product.discountPercentText})"
                    TitlePriceSection(
                        title = discountText,
                        price = product.discountPriceText.toLongOrNull() ?: 0,
                        color = Color(0xFFFB923C),
                        currencyUnit = currencyUnit
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                // The total row is always shown and displays discountTotalPrice as it is, with no
                // arithmetic done here.
                TitlePriceSection(
                    title = "قیمت کل",
                    price =  product.discountTotalPrice,
                    textStyle = TextStyles.emphasis,
                    currencyUnit = currencyUnit
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
            // The icon has no content description, so accessibility services will not read it. The
            // padding is applied before contentModifier, so anything the caller attaches acts
            // inside the 16dp padding.
            Icon(
                painter = painterResource(R.drawable.drag_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .then(contentModifier)
            )

        }

    }
}


/**
 * A new NumberFormat is made on each call from Locale.getDefault(), so grouping and digits follow
 * the device locale. For example, 1234567 becomes "1,234,567" under US English.
 */
fun convertToCommaNumber(number: Long): String {
    val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
    return formatter.format(number)
}
