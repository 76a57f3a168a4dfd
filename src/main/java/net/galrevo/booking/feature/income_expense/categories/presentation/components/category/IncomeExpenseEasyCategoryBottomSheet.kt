/*
 * Provides a modal bottom sheet for choosing an income or expense category, plus a few small label
 * composables. One isAdding flag switches the sheet between two modes. In browse mode, a search
 * bar and a paged list hand a picked entry to the caller. In add mode, a form validates a name and
 * an icon before handing both to onSubmit. Form state lives in remembered locals inside the sheet.
 * The search query, the paged items, the category type and the dismissal all belong to the caller,
 * and every exit path ends in onDismiss. Icon choice goes through a second sheet,
 * IconPickerBottomSheet, that is shown while showIconPicker is true.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation.components.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.ui.EmptyPage
import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import net.galrevo.booking.R
import net.galrevo.booking.compose.ui.SearchBarByInput
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.categories.presentation.components.CategoryTypeSegment
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IconPickerBottomSheet
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseCategoryItem
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground
import unnamed.AccentColor
import unnamed.BodyTextStyle
import unnamed.BorderColor
import unnamed.CaptionTextStyle
import unnamed.CategoryEntry
import unnamed.CategoryItem
import unnamed.DividerColor
import unnamed.ErrorColor
import unnamed.ExpenseBackgroundColor
import unnamed.ExpenseColor
import unnamed.FootnoteTextStyle
import unnamed.HintColor
import unnamed.IncomeBackgroundColor
import unnamed.IncomeColor
import unnamed.LabelColor
import unnamed.LabelTextStyle
import unnamed.PrimaryColor
import unnamed.SectionLabelColor
import unnamed.SurfaceColor
import unnamed.TitleColor
import unnamed.TitleTextStyle
import unnamed.UnfocusedBorderColor

/**
 * Label for the category name field.
 */
@Composable
fun categoryNameLabel() {
    Text(
        text = "نام دسته\u200cبندی",
        style = TextStyles.caption.copy(color = StatusColors.nameColor)
    )
}

/**
 * The "Definition" button row.
 */
@Composable
fun definitionRowContent() {
    // The Row aligns its children to the top. The text overrides this with its own
    // CenterVertically alignment so it lines up with the 24 dp check icon beside it.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
    ) {
        Text(
            text = "تعریف",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TextStyles.subtitle.copy(
                color = StatusColors.accentColor,
                textAlign = TextAlign.Center
            )
        )
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = StatusColors.accentColor
        )
    }
}

/**
 * Wraps the shared EmptyPage and passes only a title, so EmptyPage's other parameters take their
 * defaults.
 */
@Composable
fun emptyCategoryContent() {
    EmptyPage(
        title = "هیچ دسته\u200cبندی\u200cای یافت نشد",
    )
}

/**
 * Placeholder text with example category names.
 */
@Composable
fun categoryExamplesLabel() {
    // Uses the hint text style recoloured with StatusColors.examplesColor.
    Text(
        text = "مثلاً اجاره، فروش، حقوق",
        style = TextStyles.hint.copy(color = StatusColors.examplesColor)
    )

}

/**
 * The "Cancel" button content.
 */
@Composable
fun cancelButtonContent() {
    // Only centred subtitle text in StatusColors.cancelColor. It has no click handling, so
    // whatever button hosts it must supply the action.
    Text(
        text = "انصراف",
        style = TextStyles.subtitle.copy(
            color = StatusColors.cancelColor,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Lets the user either pick an existing category of the given type from a searchable paged list,
 * or define a new one. Three AnimatedContent blocks (header actions, header title and body) all
 * key on isAdding, so they always switch together. Picking an entry and submitting successfully
 * both end by calling onDismiss, and the sheet's own dismiss request goes there as well, so the
 * caller decides whether the sheet stays composed. getIconRes maps a stored icon name to a
 * drawable id for each list row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncomeExpenseEasyCategoryBottomSheet(
    modifier: Modifier = Modifier,
    type: IncomeExpenseCategoryType,
    items: LazyPagingItems<CategoryEntry>,
    searchQuery: String,
    showAddButton: Boolean = true,
    onSearchQuery: (String) -> Unit,
    onDismiss: () -> Unit,
    onCategoryPick: (CategoryEntry) -> Unit,
    onSubmit: (String, String) -> Unit,
    icons: List<CategoryItem>,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    getIconRes: (String) -> Int
) {
    // These fields are kept only with remember, so they are reset whenever the sheet leaves
    // composition. They are not saved across recreation of the composition.
    var isAdding by remember { mutableStateOf(false) }
    var categoryName by remember { mutableStateOf("") }
    // nameError and iconError each hold either a message to show or null. The form counts as valid
    // only when both are null.
    var nameError by remember { mutableStateOf<String?>(null) }
    var iconError by remember { mutableStateOf<String?>(null) }
    // A null value means no icon has been chosen yet, and submit stays blocked until the picker
    // sets one.
    var selectedIcon by remember { mutableStateOf<CategoryItem?>(null) }
    var showIconPicker by remember { mutableStateOf(false) }
    // This requester is attached to the icon error text in the form, so bringIntoView scrolls the
    // form's LazyColumn to that text.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // A one-shot trigger: a failed submit sets it to true, and the LaunchedEffect below consumes
    // it and sets it back to false.
    var scrollToError by remember {
        mutableStateOf(false)
    }
    // The cap is enforced in onValueChange. An edit whose untrimmed text would exceed 32
    // characters is dropped whole, not truncated. Example: pasting 40 characters into an empty
    // field leaves the field empty.
    val maxNameLength = 32

    // Scrolls the icon error into view after a failed submit
    LaunchedEffect(scrollToError) {
        if (scrollToError) {
            bringIntoViewRequester.bringIntoView()
            // Resetting the flag lets the next failed submit change the key from false to true and
            // start the effect again. If it stayed true, a second failed submit would not restart
            // the effect and would not scroll.
            scrollToError = false
        }
    }

    // With sheetGesturesEnabled = false the sheet cannot be dragged shut, and no drag handle is
    // drawn. Closing goes through onDismissRequest (a scrim tap or back) or through the onDismiss
    // calls after a pick or a submit. The caller's modifier is appended after the sheet's own
    // height and inset modifiers.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .wrapContentHeight()
            .navigationBarsPadding()
            .then(modifier),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        containerColor = Color(0xFFF8F8F8),
        tonalElevation = 8.dp,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier.wrapContentHeight()
        ) {
            // SpaceBetween pushes the action area and the search or title area to opposite ends of
            // the header.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Slides in from the left and out to the left (negative width offset), while the
                // title block below slides in the opposite direction.
                AnimatedContent(
                    targetState = isAdding,
                    label = "category-actions-animation",
                    transitionSpec = {
                        slideInHorizontally { width -> -width } togetherWith
                                slideOutHorizontally { width -> -width }
                    }
                ) { adding ->
                    if (!adding) {
                        // setting isAdding to true at the click below is the only way into add
                        // mode. With showAddButton = false the sheet works purely as a picker.
                        if (showAddButton) {
                            // The 48 dp layout slot is drawn at 80 percent scale, about 38.4 dp.
                            // graphicsLayer changes only the drawing, not the measured size or the
                            // padding.
                            Icon(
                                modifier = Modifier
                                    .padding(start = 12.dp, top = 12.dp, end = 4.dp, bottom = 12.dp)
                                    .size(48.dp)
                                    .graphicsLayer(scaleX = 0.8f, scaleY = 0.8f)
                                    .align(Alignment.CenterVertically)
                                    .clickable {
                                        isAdding = true
                                    },
                                painter = painterResource(id = R.drawable.add),
                                contentDescription = "AddCategory",
                                tint = AccentColor
                            )
                        }
                    } else {
                        Row(modifier = Modifier.align(Alignment.CenterVertically)) {
                            // Cancel leaves add mode and clears the name, both errors and the
                            // chosen icon, so the next time the form opens it starts empty.
                            TextButton(
                                onClick = {
                                    isAdding = false
                                    categoryName = ""
                                    nameError = null
                                    iconError = null
                                    selectedIcon = null
                                },
                                modifier = Modifier
                                    .padding(12.dp)
                                    .align(Alignment.CenterVertically)
                            ) {
                                Text("انصراف")
                            }
                            // Validates both fields in one pass so both errors can appear
                            // together. For the name, empty after trim gives the first message,
                            // one character gives the second, and two or more pass. Example: "  a
                            // " trims to "a" of length 1, so the short-name error is set even
                            // though the raw length is 4.
                            TextButton(
                                onClick = {
                                    val trimmedName = categoryName.trim()
                                    nameError = when {
                                        trimmedName.isEmpty() -> "\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"
                                        trimmedName.length < 2 -> "\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0628\u0627\u06cc\u062f \u062d\u062f\u0627\u0642\u0644 \u06f2 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f"
                                        else -> null
                                    }
                                    iconError = if (selectedIcon == null) {
                                        "\u0622\u06cc\u06a9\u0648\u0646 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"
                                    } else {
                                        null
                                    }
                                    if (nameError == null && iconError == null) {
                                        // selectedIcon is non-null on this path, because iconError
                                        // was computed from it just above, so the chosen icon's
                                        // name is what gets passed. The name is trimmed before
                                        // sending.
                                        onSubmit(categoryName.trim(), selectedIcon?.name ?: "")
                                        // The form is reset before onDismiss. If the caller keeps
                                        // this composable alive, it reopens in browse mode with an
                                        // empty form.
                                        categoryName = ""
                                        nameError = null
                                        iconError = null
                                        selectedIcon = null
                                        isAdding = false
                                        onDismiss()
                                    } else {
                                        // Starts the LaunchedEffect above, which scrolls the form
                                        // so the icon error is visible.
                                        scrollToError = true
                                    }
                                },
                                modifier = Modifier.align(Alignment.CenterVertically)
                            ) {
                                Text("تأیید")
                            }
                        }
                    }
                }
                // Mirrors the action block: in browse mode it shows the search bar, and in add
                // mode it shows the new-category title, sliding in from the right.
                AnimatedContent(
                    targetState = isAdding,
                    label = "category-search-title-animation",
                    transitionSpec = {
                        slideInHorizontally { width -> width } togetherWith
                                slideOutHorizontally { width -> width }
                    }
                ) { adding ->
                    if (!adding) {
                        // The search bar is forced right-to-left whatever the device's layout
                        // direction. key gives it a fixed identity inside this branch.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                            key("categorySearchBar") {
                                // The query lives with the caller: searchQuery comes in, and each
                                // edit goes back out through onSearchQuery.
                                SearchBarByInput(Modifier.padding(8.dp), searchQuery) { query ->
                                    onSearchQuery(query)
                                }
                            }
                        }
                    } else {
                        // The title interpolates type.title. TextAlign.End sets its alignment, so
                        // it follows the ambient layout direction, unlike the blocks here that
                        // force right-to-left.
                        Text(
                            text = "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc ${type.title} \u062c\u062f\u06cc\u062f",
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 16.dp)
                                .fillMaxWidth(),
                            style = TitleTextStyle.copy(
                                color = TitleColor,
                                fontSize = 18.sp,
                                textAlign = TextAlign.End
                            )
                        )
                    }
                }
            }
            // A 1.3 dp divider between the header and the animated body. The rows inside the list
            // use a 1 dp divider.
            HorizontalDivider(
                thickness = 1.3.dp,
                color = DividerColor
            )

            // The body slides up from below when entering and down when leaving (a positive height
            // offset), in step with the header blocks.
            AnimatedContent(
                targetState = isAdding,
                label = "category-content-animation",
                transitionSpec = {
                    slideInVertically { height -> height } togetherWith
                            slideOutVertically { height -> height }
                }
            ) { adding ->
                if (!adding) {
                    // fillMaxHeight(0.5f) takes half of the maximum height offered, so the list's
                    // height stays bounded however many pages load.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxHeight(0.5f)
                    ) {
                        // itemCount is also 0 before any page has arrived, so this message can
                        // show while the first load is still running.
                        if (items.itemCount == 0) {
                            item {
                                Text("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")
                            }
                        } else {
                            // Rows are keyed by entry id so they keep their identity as pages
                            // change. A slot that is still null falls back to its index as the
                            // key.
                            items(
                                count = items.itemCount,
                                key = { index -> items[index]?.id ?: index }
                            ) { index ->
                                val item = items[index]
                                // A null slot draws nothing at all, not even its divider.
                                if (item != null) {
                                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                                        // The drawable id is cached per icon name, so getIconRes
                                        // runs again only when this row's icon string changes.
                                        val iconRes = remember(item.icon) { getIconRes(item.icon) }
                                        // On tap, the entry is reported first, then the sheet is
                                        // dismissed, then the query is cleared so the next browse
                                        // starts unfiltered.
                                        IncomeExpenseCategoryItem(item, iconRes, {
                                            onCategoryPick(item)
                                            onDismiss()
                                            onSearchQuery("")
                                        })
                                    }
                                    HorizontalDivider(
                                        thickness = 1.dp,
                                        color = DividerColor
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // The whole form is laid out right-to-left, and it sits in a list limited to
                    // half height so it can scroll when space is short.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        LazyColumn(
                            modifier = Modifier.fillMaxHeight(0.5f)
                        ) {
                            item {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 20.dp)
                                ) {
                                    // Every accepted edit is checked again with the same trimmed
                                    // rules as submit. The length cap, however, checks the
                                    // untrimmed text.
                                    OutlinedTextField(
                                        value = categoryName,
                                        onValueChange = { value ->
                                            if (value.length <= maxNameLength) {
                                                categoryName = value
                                                nameError = when {
                                                    value.trim().isEmpty() -> "\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"
                                                    value.trim().length < 2 -> "\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0628\u0627\u06cc\u062f \u062d\u062f\u0627\u0642\u0644 \u06f2 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f"
                                                    else -> null
                                                }
                                            }
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .outlineTextFieldWhiteBackground(),
                                        textStyle = BodyTextStyle,
                                        label = {
                                            Text("\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc")
                                        },
                                        placeholder = {
                                            Text("\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                                        },
                                        isError = nameError != null,
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                        colors = OutlinedTextFieldDefaults.colors(
                                            cursorColor = PrimaryColor,
                                            focusedBorderColor = PrimaryColor,
                                            unfocusedBorderColor = UnfocusedBorderColor,
                                            errorBorderColor = ErrorColor,
                                            focusedLabelColor = LabelColor,
                                            unfocusedLabelColor = LabelColor,
                                            errorLabelColor = ErrorColor
                                        )
                                    )
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 6.dp, vertical = 4.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // The error message replaces the counter. The counter
                                        // counts raw characters, so "ab " shows 3/32.
                                        if (nameError != null) {
                                            Text(
                                                text = nameError ?: "",
                                                style = CaptionTextStyle.copy(color = ErrorColor)
                                            )
                                        } else {
                                            Text(
                                                text = "${categoryName.length}/$maxNameLength",
                                                style = CaptionTextStyle.copy(color = LabelColor)
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(16.dp))

                                    // The type row is for display only. Each segment gets an empty
                                    // click lambda, so a tap changes nothing, and the highlighted
                                    // segment is always the one equal to the sheet's type.
                                    Row(
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = "\u0646\u0648\u0639 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc",
                                            style = LabelTextStyle.copy(color = SectionLabelColor)
                                        )
                                        Spacer(modifier = Modifier.width(36.dp))
                                        Row(
                                            modifier = Modifier
                                                .weight(1f)
                                                .clip(RoundedCornerShape(12.dp))
                                                .border(1.dp, BorderColor, RoundedCornerShape(12.dp))
                                                .background(SurfaceColor)
                                        ) {
                                            // One segment per enum entry, each given an equal
                                            // weight of the bordered track.
                                            IncomeExpenseCategoryType.entries.forEachIndexed { index, categoryType ->
                                                CategoryTypeSegment(
                                                    categoryType,
                                                    categoryType == type,
                                                    {},
                                                    Modifier.weight(1f),
                                                    true
                                                )
                                                // The spacer goes only between segments. The when
                                                // further down covers just INCOME and EXPENSE, so
                                                // two entries give exactly one 4 dp gap.
                                                if (index != IncomeExpenseCategoryType.entries.lastIndex) {
                                                    Spacer(modifier = Modifier.width(4.dp))
                                                }
                                            }
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(24.dp))

                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Column(modifier = Modifier.weight(1f)) {
                                            Text(
                                                text = "\u0622\u06cc\u06a9\u0648\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc",
                                                style = LabelTextStyle.copy(color = SectionLabelColor)
                                            )
                                            Spacer(modifier = Modifier.height(2.dp))
                                            // The error takes precedence over the hint. Once an
                                            // icon is chosen and no error is set, neither line
                                            // appears. The bringIntoView target exists only while
                                            // this error text is shown.
                                            if (iconError != null) {
                                                Text(
                                                    text = iconError ?: "",
                                                    modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
                                                    style = FootnoteTextStyle.copy(color = ErrorColor)
                                                )
                                            } else if (selectedIcon == null) {
                                                Text(
                                                    text = "\u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0647 \u062e\u0648\u062f \u06cc\u06a9 \u0622\u06cc\u06a9\u0648\u0646 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                                                    style = CaptionTextStyle.copy(color = HintColor)
                                                )
                                            }
                                        }
                                        Spacer(modifier = Modifier.width(24.dp))
                                        Box(
                                            modifier = Modifier.size(68.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // Background choice: no icon gives SurfaceColor; a
                                            // chosen icon with INCOME gives IncomeBackgroundColor;
                                            // a chosen icon with any other type gives
                                            // ExpenseBackgroundColor.
                                            Box(
                                                modifier = Modifier
                                                    .size(68.dp)
                                                    .clip(CircleShape)
                                                    .background(
                                                        if (selectedIcon == null) {
                                                            SurfaceColor
                                                        } else if (type == IncomeExpenseCategoryType.INCOME) {
                                                            IncomeBackgroundColor
                                                        } else {
                                                            ExpenseBackgroundColor
                                                        }
                                                    )
                                                    .border(
                                                        1.dp,
                                                        if (iconError != null) ErrorColor else BorderColor,
                                                        CircleShape
                                                    )
                                                    .clickable {
                                                        // Opens the picker sheet, which is rendered at the
                                                        // bottom of this composable.
                                                        showIconPicker = true
                                                    },
                                                contentAlignment = Alignment.Center
                                            ) {
                                                if (selectedIcon == null) {
                                                    Icon(
                                                        imageVector = Icons.Filled.Add,
                                                        contentDescription = "\u0622\u06cc\u06a9\u0648\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc",
                                                        modifier = Modifier.size(28.dp),
                                                        tint = if (iconError != null) ErrorColor else HintColor
                                                    )
                                                } else {
                                                    // The tint follows the sheet's type. The when covers
                                                    // both enum values, so it needs no else branch.
                                                    Icon(
                                                        painter = painterResource(
                                                            id = selectedIcon?.icon ?: R.drawable.add_circle
                                                        ),
                                                        contentDescription = null,
                                                        modifier = Modifier.size(32.dp),
                                                        tint = when (type) {
                                                            IncomeExpenseCategoryType.INCOME -> IncomeColor
                                                            IncomeExpenseCategoryType.EXPENSE -> ExpenseColor
                                                        }
                                                    )
                                                }
                                            }
                                            // The edit badge is drawn after the circle, so it sits
                                            // on top of it at the bottom-end corner of the 68 dp
                                            // box.
                                            Box(
                                                modifier = Modifier
                                                    .align(Alignment.BottomEnd)
                                                    .size(20.dp)
                                                    .clip(CircleShape)
                                                    .background(PrimaryColor)
                                                    .border(1.5.dp, SurfaceColor, CircleShape),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Icon(
                                                    imageVector = Icons.Filled.Edit,
                                                    contentDescription = null,
                                                    modifier = Modifier.size(12.dp),
                                                    tint = SurfaceColor
                                                )
                                            }
                                        }
                                    }
                                    // Bottom spacing after the icon row, inside the form column.
                                    Spacer(modifier = Modifier.height(12.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The picker sheet is composed alongside the main sheet while the flag is set. Choosing an
    // icon stores it, clears iconError and closes the picker. Dismissing only closes it and keeps
    // any earlier choice. The current type and selection are passed in as well.
    if (showIconPicker) {
        IconPickerBottomSheet(
            icons,
            { icon ->
                selectedIcon = icon
                iconError = null
                showIconPicker = false
            },
            { showIconPicker = false },
            type,
            selectedIcon
        )
    }
}
