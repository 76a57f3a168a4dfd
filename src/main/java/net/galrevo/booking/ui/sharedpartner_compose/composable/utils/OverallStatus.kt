/*
 * Draws a summary panel as one column: an optional row of selectable filters, a card with balance
 * amounts, and a row of selectable subjects. OverallStatus keeps the state object and its
 * isOutgoing flag in state remembered against data, picks the currency text once, and passes both
 * down to the card. The card animates between a single block and two side-by-side blocks according
 * to that flag, and each block builds its amount line through AmountText. Filter and subject taps
 * first report the tapped index to the caller, then run the item's own action. Each subject cell
 * also hosts a plain Android View that is handed out through onViewCreated together with its
 * index.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.math.abs

import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.rememberCounterPrice
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll

import unnamed.BalanceStatus
import unnamed.OverallStatusFilter
import unnamed.OverallStatusSubject
import unnamed.StatusColors
import unnamed.OverallStatusState as StatusInfo
import unnamed.ScreenTextStyles as TextStyles

//menu and status in one column
@Composable
fun OverallStatus(
    data:StatusInfo?,
    dataFilter: List<OverallStatusFilter> = listOf(),
    dataSubject: List<OverallStatusSubject>,
    selectedSubject: Int = 0,
    selectedFilter: Int = 0,
    onViewCreated: (Int, View) -> Unit = { _, _ -> },
    clickSubject: (Int) -> Unit = {},
    clickCurrencyFilter: (Int) -> Unit = {},
) {
    // Both values are remembered against data, so passing a different instance re-reads them; null
    // data gives false, which shows only the left block.
    var isOutgoing by remember(data) { mutableStateOf(data?.isOutgoing ?: false) }
    var statusData by remember(data) { mutableStateOf(data) }

    Column(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp, bottom = 6.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The caller's index callback runs before the filter's own action.
        FilterRow(dataFilter,selectedFilter) { index, filter ->
            clickCurrencyFilter(index)
            filter.action.invoke()
        }
        // When isCpc or isWare is true, a fixed literal is used as the currency; otherwise
        // CurrencyHelp supplies the book currency symbol. AmountText uses the same two flags to
        // choose toTomanDelimited, so the number format and the symbol stay in step.
        val currency = if(statusData?.isCpc == true || statusData?.isWare == true) "\u062a\u0648\u0645\u0627\u0646" else CurrencyHelp.getBookCurrencySymbol()
        StatusCard(statusData,isOutgoing,currency)
        // The subject row goes below the card and takes the same index-first, then action, order
        // as the filters.
        SubjectRow(dataSubject,selectedSubject,onViewCreated) { index, subject ->
            clickSubject(index)
            subject.onClick.invoke()
        }
    }
}

@Composable
private fun FilterRow(
    filters: List<OverallStatusFilter>,
    selectedIndex: Int,
    onSelect: (Int, OverallStatusFilter) -> Unit,

){

    // An empty filter list draws nothing, so the column starts directly with the card.
    if (filters.isEmpty()) return

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items are keyed by name, and Compose lazy lists require unique keys, so filter names
        // must be distinct within the list.
        itemsIndexed(
            filters,
            key = { _, item -> item.name },
        ) { index, item ->

            val isSelected = index == selectedIndex
            // Selection is by position only: a selectedIndex outside 0 until size leaves every
            // filter unselected.
            SelectableText(item.name, isSelected) {
                onSelect(index, item)
            }
        }
    }

}

/**
 * Card that shows the left block alone, or the right and left blocks sharing the width, depending
 * on isOutgoing.
 */
@Composable
private fun StatusCard(data: StatusInfo?, isOutgoing: Boolean, curStr : String){

    Card(
        shape = RoundedCornerShape(6.dp),

        ) {

        // Right-to-left direction makes Arrangement.Start the right edge. When outgoing, the right
        // block is placed first and sits on the right, and the two weight(1f) blocks split the
        // width equally. Otherwise the left block fills the whole row.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // On a flag change, the new content fades in while sliding from half its width, and
            // the old content fades out sliding the other way. With clip = false, content may draw
            // outside the card while its size is still changing.
            AnimatedContent(
                targetState = isOutgoing,
                transitionSpec = {
                    ((fadeIn() + slideInHorizontally { it / 2 }) togetherWith (fadeOut() + slideOutHorizontally { -it / 2 })).using(
                        SizeTransform(clip = false){
                                // The size change always takes 500 ms, whatever the start and end
                                // sizes are.
                                _, _ -> tween(500)
                        }
                    )
                },
                label = "status_animation"
            ) { outGoing ->
                //all blocks in one row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start
                ) {

                    //right status
                    if (outGoing)
                    // Only the outgoing layout has this block. Its empty amount always gets the
                    // outgoing-style placeholder, because RightStatusBlock fixes isNull to true.
                    RightStatusBlock(Modifier.weight(1f),data,curStr)

                    //left status
                    LeftStatusBlock(Modifier.weight(1f),data,outGoing,curStr)
                }
            }
        }


    }
}

//static status(depend on outgoing)
@Composable
private fun LeftStatusBlock(
    modifier: Modifier,
    data: StatusInfo?,
    outGoing:Boolean,
    curStr : String
){

    Column(
        modifier = modifier
            .background(Color.White)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top
    ) {

        // This nested animation follows the same flag, so the title and amount swap vertically
        // inside the block in 250 ms while the card swaps horizontally.
        AnimatedContent(
            targetState = outGoing,
            transitionSpec = {
                ((slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up) + fadeIn(animationSpec = tween(250))) togetherWith
                        (slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down) + fadeOut(animationSpec = tween(250))))
            }
        ) { out ->

                Column(
                    verticalArrangement = Arrangement.Top
                ) {

                    // With null data, the string template writes the text null between the spaces.
                    val str = if(out) " ${data?.outgoingTitle} " else " \u0648\u0636\u0639\u06cc\u062a "
                    Text(str, style = TextStyles.blockTitle.copy(StatusColors.titleText),
                        modifier = Modifier.padding(bottom = 8.dp))


                    // Outgoing shows leftBalance and otherwise totalBalance. Null data gives a
                    // null value, which AmountText turns into a placeholder.
                    val value = if (out) data?.amounts?.leftBalance else data?.amounts?.totalBalance
                    // Only outgoing mode colours the amount by leftStatus. In the other mode the
                    // amount stays neutral, and the sign is shown through outText instead.
                    val color: Color = if (out && data != null){
                        when (data.amounts.leftStatus) {
                            BalanceStatus.Positive -> {
                                StatusColors.positiveStatus
                            }

                            BalanceStatus.Negative -> {
                                StatusColors.negativeStatus
                            }

                            else -> {
                                StatusColors.neutralStatus
                            }
                        }
                    }else
                        StatusColors.neutralStatus
                    // The placeholder choice in AmountText depends on this. With an empty amount,
                    // isOutgoing true gives the second literal and false gives the third, unless
                    // isCpc or isWare overrides it.
                    val isNull = data?.isOutgoing ?:false


                    // Built only in non-outgoing mode with data present, using the sign of
                    // totalBalance and the isWare flag. For example, isWare false, isCpc true and
                    // totalBalance 500 gives positiveBalance with the CPC-specific label; a
                    // balance of 0 gives zeroBalance and appends only the two spaces.
                    val outText: AnnotatedString? = if (!out && data != null) {
                        val overall = data.amounts
                        val isCustomer = data.isWare
                        buildAnnotatedString {
                            val number = overall.totalBalance
                            val (colorStatus,text) =
                                if(isCustomer)
                                    when{
                                        number > 0 -> StatusColors.positiveBalance to "\u062f\u0631\u0622\u0645\u062f"

                                        number < 0 -> StatusColors.negativeBalance to "\u0647\u0632\u06cc\u0646\u0647"

                                        else -> StatusColors.zeroBalance to ""
                                    }
                                else
                                    when{
                                        number < 0 -> StatusColors.negativeBalance to "\u0637\u0644\u0628\u06a9\u0627\u0631 \u0647\u0633\u062a\u0645"

                                        // Only the positive, non-ware case depends on isCpc; the
                                        // negative label does not.
                                        number > 0 -> StatusColors.positiveBalance to if (!data.isCpc) "\u0628\u062f\u0647\u06a9\u0627\u0631 \u0647\u0633\u062a\u0645" else "\u0627\u0631\u0632\u0634 \u0627\u0646\u0628\u0627\u0631"

                                        else -> StatusColors.zeroBalance to ""   // number \u0637\u0644\u0628\u06a9\u0627\u0631/\u0628\u062f\u0647\u06a9\u0627\u0631 \u0646\u06cc\u0633\u062a
                                    }
                            // The label is padded with spaces and styled in the chosen colour, and
                            // AmountText appends it after the amount or placeholder.
                            withStyle(TextStyles.balanceLabel.copy(colorStatus).toSpanStyle()){
                                append(" $text ")
                            }
                        }
                    }
                    else
                        null

                    // When data is null, isCpc and isWare fall back to false, so the book currency
                    // format and the non-CPC placeholders are used.
                    AmountText(
                        value, color,curStr,
                        isNull,
                        outText,
                        isCpc = data?.isCpc ?:false,
                        isWare = data?.isWare ?:false
                    )
                }

        }
    }
}

@Composable
private fun RightStatusBlock(
    modifier: Modifier = Modifier,
    data: StatusInfo?,
    curStr : String
){

    Column(
        modifier = modifier
            .background(StatusColors.rightBlockBackground)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top
    ) {


        // The right title is padded with spaces just like the outgoing title, and null data writes
        // null.
        Text(" ${data?.rightTitle} ", style = TextStyles.blockTitle.copy(
            StatusColors.titleText),
            modifier = Modifier.padding(bottom = 8.dp))



        val value = data?.amounts?.rightBalance
        // When data or its rightColor is null, positiveStatus is used.
        val color: Color = data?.rightColor ?: StatusColors.positiveStatus
        // Fixed to true, so an empty right amount never shows the third placeholder literal.
        val isNull = true

        AmountText(value, color,curStr,
            isNull,
            isCpc = data?.isCpc ?:false,
            isWare = data?.isWare ?:false
        )
    }
}

@Composable
private fun AmountText(value: Long?, color: Color, curStr : String,
                       isNull : Boolean?, outText : AnnotatedString? = null,isCpc :Boolean = false,isWare:Boolean = false){

    // The sign is removed here, and colour and outText carry it instead: -1200 and 1200 pass the
    // same 1200 to rememberCounterPrice.
    val newPrice = rememberCounterPrice(abs(value ?: 0L))
    buildAnnotatedString{
        // The formatted branch needs a non-null value and a newPrice that passes isNotZeroOrNUll,
        // so a value of 0 falls through to the placeholder branch.
        if (value.isNotNull() && newPrice.isNotZeroOrNUll()) {
            withStyle(TextStyles.amount.copy(color).toSpanStyle()) {
                if (isCpc || isWare)
                    append(CurrencyHelp.toTomanDelimited(newPrice))
                else
                    append(CurrencyHelp.toBookCurrencyDelimited(newPrice))
            }
            // The currency text uses the amount's colour but a fixed 8 sp size, padded with
            // spaces.
            withStyle(TextStyles.currencySymbol.copy(color , 8.sp).toSpanStyle()){
                append(" $curStr ")
            }
        }
        else {
            // The placeholder is checked in priority order: isCpc first, then isNull being null or
            // true, or isWare, and otherwise the third literal.
            withStyle(TextStyles.amount.copy(StatusColors.neutralStatus).toSpanStyle()) {
                //при cpc текст не должен быть "\u0645\u0628\u0644\u063a\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647"
                if (isCpc)
                    append("\u0628\u062f\u0648\u0646 \u0645\u0648\u062c\u0648\u062f\u06cc...")
                else if (isNull ==null || isNull == true || isWare)
                    append("\u0645\u0628\u0644\u063a\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647...")
                else
                    append("\u062a\u0633\u0648\u06cc\u0647")
            }
        }

        // outText is appended in both branches, so the balance label still appears beside a
        // placeholder.
        outText?.let { append(it) }
    }.run {
        // Everything is one Text limited to a single line, so a long label is cut off with an
        // ellipsis.
        Text(this, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }

}

@Composable
private fun SubjectRow(
    subjects: List<OverallStatusSubject>,
    selectedIndex: Int,
    onViewCreated: (Int,View) -> Unit = { _, _ -> },
    onSelect: (Int, OverallStatusSubject) -> Unit
){

    // Right-to-left direction places the first subject at the right edge, matching the card.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // No key is given, so items are identified by position, and selection is by index as in
        // the filter row.
        itemsIndexed(subjects) { index, subject ->
            Box{
                val isSelected = index == selectedIndex
                SelectableText(subject.name, isSelected) {
                    onSelect(index, subject)
                }

                // A plain View fills each cell through matchParentSize and sits above the label in
                // the Box. The factory creates it and passes it, with the item index, to
                // onViewCreated.
                AndroidView(
                    factory = { context -> View(context).also { onViewCreated(index, it) } },
                    modifier = Modifier.matchParentSize()
                )
            }

        }
    }
    }
}

//state text
@Composable
private fun SelectableText(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    // Colour moves between white and unselectedText over 250 ms whenever the selection changes.
    val textColor by animateColorAsState(
        targetValue = if (isSelected) Color.White
        else StatusColors.unselectedText,
        animationSpec = tween(250)
    )

    // Size animates as a float from 12 to 14 and back, and is converted to sp when the style is
    // built.
    val textSize by animateFloatAsState(
        targetValue = if (isSelected) 14f else 12f,
        animationSpec = tween(250)
    )

    // indication = null removes the pressed ripple, and the remembered interaction source keeps
    // the same instance across recompositions.
    Text(
        text = text,
        style = TextStyles.selectable.copy(
            color = textColor,
            fontSize = textSize.sp,
            textAlign = TextAlign.End
        ),
        maxLines = 1,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    )
}
