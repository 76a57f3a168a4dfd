/*
 * Draws one tappable bill-list entry as a white card with a round icon, the amount with the active
 * book's currency symbol and a label, an arrow, an optional subtitle, an optional status badge and
 * a divider. The sign of amount sets every color, label, tint and arrow. isDeleted blanks the
 * amount, subtitle and icons but keeps the row's size. All layout runs right to left.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.items

import java.util.Objects
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.TextRegular12
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ColorPalette
import unnamed.isNotZWSBlank
import unnamed.ScreenTextStyles as TextStyles

@Composable
fun LiveBillItem(
    amount: Long = 0,
    subtitle: String = "",
    isEdited: Boolean = false,
    isDeleted: Boolean = false,
    type: String ="bill",
    onClick: () -> Unit = {},
){
  // Keyed on the sign of amount, so it follows the current amount at this position; zero
  // counts as paid.
  val isReceived = remember(amount > 0) { mutableStateOf(amount > 0) }
  val context = LocalContext.current

  // The active book id is read from shared preferences and turned into a string, then used to
  // fetch that book's currency symbol; both lookups run again on every recomposition.
  val bookCurrency = SharedPreferencesSettingFile.getCurrncySymbolOfBook(
      SharedPreferencesSettingFile.getActiveBookFromSharePreference(context = context).toString(), context)
  // Forcing Rtl makes Start, start padding and Row order begin at the right edge, so the icon sits
  // on the right and the badge on the left.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

    // Two span styles let one Text show the amount at full size and the currency and label at 10
    // sp; both use primaryText when received and secondaryText otherwise.
    val annotatedText = buildAnnotatedString {
      val amountStyle = TextStyles.amountStyle.copy(
          color = if (isReceived.value) ColorPalette.primaryText else ColorPalette.secondaryText
      ).toSpanStyle()

      withStyle(amountStyle) {
        // Only the magnitude is printed, because color, label and arrow show the direction; -2500
        // and 2500 print the same digits.
        append(CurrencyHelp.toBookCurrencyDelimited(abs(amount)))
      }

      val currencyAndActionStyle = TextStyles.currencyStyle.copy(
          color = if (isReceived.value) ColorPalette.primaryText else ColorPalette.secondaryText,
          fontSize = 10.sp
      ).toSpanStyle()

      withStyle(currencyAndActionStyle) {
        // The two leading spaces keep the symbol apart from the amount, and isReceived picks which
        // of the two fixed labels follows it.
        append("  $bookCurrency")
        if (isReceived.value) {
          append(" دریافت کردم ")
        } else {
          append(" پرداخت کردم ")
        }
      }
    }
    // A deleted entry gets an empty annotated string instead of the amount, but the Text still
    // keeps its place in the row.
    val displayText = if (isDeleted) AnnotatedString.Builder().toAnnotatedString() else annotatedText
    Card(
        onClick =  onClick  ,
        modifier = Modifier.fillMaxWidth(),
        shape=RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {

      Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
      ) {
        Row(
          modifier = Modifier.align(Alignment.CenterVertically),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ){

          if(!isDeleted)
          {
            Icon(
              painter = painterResource(id = if(Objects.equals(type, "bill")) R.drawable.ic_big_bill else R.drawable.ic_invoice),
              contentDescription = null,
              modifier = Modifier
                  .size(48.dp)
                  .clip(CircleShape)
                  .background(if (isReceived.value) ColorPalette.receivedBackground else ColorPalette.paidBackground)
                  // Entries that are not bills get a half-size icon
                  .graphicsLayer(
                      scaleX = if (!Objects.equals(type, "bill")) 0.5f else 1.0f,
                      scaleY = if (!Objects.equals(type, "bill")) 0.5f else 1.0f
                  ),
              tint = if (isReceived.value) ColorPalette.receivedIcon else ColorPalette.paidIcon
            )
          }else
          {
            // This is the same 48 dp as the icon, so text in deleted rows lines up with text in
            // other rows.
            Spacer(modifier = Modifier.size(48.dp))
          }

          Column(
              modifier = Modifier.padding(horizontal = 8.dp),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start
          ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
              Text(
                text = displayText,
                fontSize = 14.sp,
                style = TextStyles.detailStyle.copy(color = ColorPalette.primaryText),
              )
              Spacer(Modifier.width(4.dp))

              if(!isDeleted)
              {
                Image(
                  painter = painterResource(id = if (isReceived.value) R.drawable.ic_arrow_down_green else R.drawable.ic_arrow_up_red),
                  contentDescription = null,
                  modifier = Modifier.size(12.dp)
                )
              }
            }
            // Only the subtitle decides whether this block appears. A deleted row with a subtitle
            // keeps the 4 dp gap and an empty text line, so its height does not change.
            if (subtitle.isNotZWSBlank()) {
              Spacer(modifier = Modifier.height(4.dp))
              TextRegular12(
                text = if(!isDeleted)subtitle else "",
                color = ColorPalette.noteText
              )
            }

          }
        }
        if (isEdited || isDeleted) {
          // When both flags are true the edited badge is shown, because isEdited is checked first.
          val updateText = if (isEdited) "ویرایش شده" else "حذف شده"
          Text(
            text = updateText,
            modifier = Modifier
                .border(0.5.dp, ColorPalette.borderColor, RoundedCornerShape(8.dp))
                .padding(4.dp),
            style = TextStyles.statusStyle.copy(color = ColorPalette.statusText)
          )
        }
      }
      // The 72 dp start padding is 16 dp row padding plus the 48 dp icon plus 8 dp column padding,
      // so the divider begins under the text column; under Rtl that start is the right edge.
      HorizontalDivider(
        modifier = Modifier.padding(start = 72.dp),
        thickness = 0.5.dp,
        color = ColorPalette.dividerColor
      )
    }
  }
}
