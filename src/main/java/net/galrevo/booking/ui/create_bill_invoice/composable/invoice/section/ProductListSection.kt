/*
 * Renders a collapsible list of invoice products that can be reordered by dragging, under a
 * tappable header that shows how many products there are. ProductListSection holds one Dp state
 * that sets both the animated maximum height of the list and the rotation of the header arrow. The
 * list is laid out right to left through productListContent, which fills a LazyColumn through
 * addProductItems. Drag moves go to onMove through a reorderable state that wraps the caller's
 * LazyListState, and tapping a row calls onEditProduct and then onAddNewProduct. The list scrolls
 * back to the top whenever its item count changes.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLayoutDirection
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.item.ProductItem
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import unnamed.CurrencyUnit
import unnamed.SectionBackgroundColor
import unnamed.SectionContentColor
import unnamed.SectionTitleStyle

@Composable
fun ProductListSection(
    list: List<InvoiceProduct>,
    state: LazyListState,
    currency: CurrencyUnit?,
    onMove: (LazyListItemInfo, LazyListItemInfo) -> Unit,
    onEditProduct: (Int, InvoiceProduct) -> Unit,
    onAddNewProduct: () -> Unit,
) {

    // Starts expanded at 350.dp, and 0.dp means collapsed. This is the only toggle state: height
    // and rotation are both derived from it.
    val expandedHeight = remember { mutableStateOf(350.dp) }
    // Animates over 300 ms. When collapsing, the value runs from 350.dp to 0.dp, and the
    // LazyColumn's maximum height follows it, so the list shrinks smoothly instead of vanishing at
    // once.
    val height by animateDpAsState(
        expandedHeight.value,
        animationSpec = tween(
            durationMillis = 300,
        )
    )
    // The arrow sits at 180 degrees while expanded and at 0 when collapsed. Any non-zero target
    // height counts as expanded.
    val rotation by animateFloatAsState(
        if (expandedHeight.value != 0.dp) 180f else 0f,
        animationSpec = tween(
            durationMillis = 300,
        )
    )
    // Wraps the same LazyListState that the LazyColumn uses, so drag positions match the visible
    // rows. The from and to item infos go to onMove unchanged, and the caller must reorder the
    // list for a move to stay.
    val reorderableState =
        rememberReorderableLazyListState(state) { from, to ->
            onMove(from, to)
        }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(SectionBackgroundColor)
            .padding(2.dp)
    ) {
        // Passing a null indication makes a header tap toggle the list without a ripple.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Toggles between collapsed and expanded list height
                    expandedHeight.value = if (expandedHeight.value == 0.dp) 350.dp else 0.dp
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(modifier = Modifier.width(8.dp))
            // The count comes from list.size, so three products show 3 in parentheses.
            Text(
                text = "محصولات  (${list.size}) ",
                style = SectionTitleStyle.copy(color = SectionContentColor)
            )
            Icon(
                modifier = Modifier.rotate(rotation),
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = null,
                tint = SectionContentColor,

                )
        }
    }
    // Keyed on the size only. Adding or removing a product scrolls to the first item, but a
    // reorder keeps the size the same and does not scroll.
    LaunchedEffect(list.size) {
        state.scrollToItem(0)
    }
    // Lays out only the list right to left, whatever the device locale is. The header row above
    // sits outside this provider.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        productListContent(
            state,
            list,
            reorderableState,
            currency,
            onEditProduct,
            onAddNewProduct,
            height
        )
    }
}

@Composable
private fun productListContent(
    state: LazyListState,
    list: List<InvoiceProduct>,
    reorderableState: ReorderableLazyListState,
    currency: CurrencyUnit?,
    onEditProduct: (Int, InvoiceProduct) -> Unit,
    onAddNewProduct: () -> Unit,
    height: Dp,
) {
    // heightIn(max) caps the height rather than fixing it. A short list stays short, and at 0.dp
    // the list takes no space.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = height),
        state = state,
        contentPadding = PaddingValues(
            start = 12.dp,
            end = 12.dp,
            top = 8.dp,
            bottom = 0.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {


        addProductItems(list, reorderableState, currency, onEditProduct, onAddNewProduct)

    }
}

private fun LazyListScope.addProductItems(
    list: List<InvoiceProduct>,
    reorderableState: ReorderableLazyListState,
    currency: CurrencyUnit?,
    onEditProduct: (Int, InvoiceProduct) -> Unit,
    onAddNewProduct: () -> Unit,

    ) {

    // Each key is the product's keyId as a string. LazyColumn needs these keys to be unique within
    // the list. The same string goes to ReorderableItem, so the drag library and the lazy list
    // identify rows the same way.
    itemsIndexed(list, key = { _, product -> product.keyId.toString() }) { index, product ->
        ReorderableItem(reorderableState, product.keyId.toString()) { isDragging ->
            val elevation by animateDpAsState(if (isDragging) 8.dp else 0.dp)
            // index + 1 gives a one-based row number. Whatever ProductItem attaches
            // contentModifier to becomes the drag handle. onClick passes the zero-based index to
            // onEditProduct and then calls onAddNewProduct.
            ProductItem(
                product = product,
                contentModifier = Modifier.draggableHandle(),
                index = index + 1,
                elevation = elevation, // Apply elevation when dragging
                currencyUnit = currency,
                modifier = Modifier.animateItem(),
                onClick = {
                    onEditProduct.invoke(
                        index,
                        product
                    )
                    onAddNewProduct.invoke()
                }
            )
        }

    }

}
