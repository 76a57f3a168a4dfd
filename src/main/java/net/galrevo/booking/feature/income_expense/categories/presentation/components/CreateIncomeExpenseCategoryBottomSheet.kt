/*
 * Renders a modal sheet for defining a new income or expense category: a name field limited to 32
 * characters, a two-part type switch, and a circular icon slot that opens a second picker sheet.
 * The name, type, chosen icon and picker visibility live in local remembered state. Validation
 * messages come from the caller through nameError and iconError, and each accepted edit is
 * reported through onNameChanged so the caller can recompute them. Confirming passes the trimmed
 * name, the type and the icon name to onSubmit without closing the sheet. CategoryTypeSegment
 * draws one part of the type switch and is reused for every enum entry.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.ColorPalette.Border
import unnamed.CaptionStyle
import unnamed.CategoryItem
import unnamed.Darkgray
import unnamed.ErrorTextStyle
import unnamed.ExpenseIconBackground
import unnamed.ExpenseIconTint
import unnamed.ColorPalette.Green
import unnamed.IncomeIconBackground
import unnamed.IncomeIconTint
import unnamed.InputBorder
import unnamed.InputTextStyle
import unnamed.Iron
import unnamed.LightBackground
import unnamed.LightBorder
import unnamed.ColorPalette.Primary
import unnamed.ColorPalette.Red
import unnamed.SectionTitleStyle
import unnamed.SegmentLabelStyle
import unnamed.Title
import unnamed.White

/**
 * Draws one pill of the type switch. Only a selected pill gets the type's colour; an unselected
 * one stays transparent, so the rounded border of the parent row shows through.
 */
@Composable
fun CategoryTypeSegment(
    type: IncomeExpenseCategoryType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
) {
    val baseColor = when (type) {
        IncomeExpenseCategoryType.INCOME -> Green
        IncomeExpenseCategoryType.EXPENSE -> Red
    }

    // The when checks selected first, so a segment that is both selected and disabled still gets
    // White text on its coloured fill.
    val textColor = when {
        selected -> White
        disabled -> LightBorder
        else -> Border
    }

    // With disabled true, clicks are turned off but the segment is still drawn, using the
    // LightBorder text colour.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) baseColor else Color.Transparent)
            .clickable(enabled = !disabled) { onClick() }
            .padding(vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Income shows a downward arrow and expense an upward one. The icon has a null content
        // description because the label beside it already names the type.
        Icon(
            imageVector = if (type == IncomeExpenseCategoryType.INCOME) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = textColor
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = type.title,
            style = SegmentLabelStyle.copy(color = textColor),
        )
    }
}

/**
 * Holds its own form state. The header's dismiss action clears the name and icon but keeps the
 * selected type. All four values are dropped when the composable leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateIncomeExpenseCategoryBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onSubmit: (name: String, type: IncomeExpenseCategoryType, icon: String) -> Unit = { _, _, _ -> },
    nameError: String?,
    iconError: String?,
    onNameChanged: (String) -> Unit,
    onIconSelected: () -> Unit,
    icons: List<CategoryItem>,
) {
    var name by remember { mutableStateOf("") }
    // Every new category starts as INCOME until a segment is tapped.
    var selectedType by remember { mutableStateOf(IncomeExpenseCategoryType.INCOME) }
    var showIconPicker by remember { mutableStateOf(false) }
    // Null means no icon has been chosen yet. It drives the add placeholder, the hint text and the
    // plain white circle.
    var selectedIcon by remember { mutableStateOf<CategoryItem?>(null) }

    // With skipPartiallyExpanded false, the sheet can rest half open before it is fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Keyed on Unit, so the effect is set up once. When the sheet leaves composition it reports an
    // empty name, so name-dependent state on the caller's side does not carry over to the next
    // time the sheet opens.
    DisposableEffect(Unit) {
        onDispose {
            onNameChanged("")
        }
    }


    // The caller's modifier is chained after wrapContentHeight and navigationBarsPadding. Swipe or
    // scrim dismissal calls onDismiss directly, while the header's dismiss also clears the name
    // and icon first.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.wrapContentHeight().navigationBarsPadding().then(modifier),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = LightBackground
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Confirm example: a name of "  Rent " with no icon and the default type calls
            // onSubmit("Rent", INCOME, ""). An empty icon string stands for no selection, and the
            // sheet does no checking of its own before calling onSubmit.
            IncomeExpenseBottomSheetHeader(
                title = "دسته\u200cبندی جدید",
                onConfirm = { onSubmit(name.trim(), selectedType, selectedIcon?.name ?: "") },
                onDismiss = {
                    name = ""
                    selectedIcon = null
                    onNameChanged("")
                    onDismiss()
                },
                confirmText = "تعریف",
            )

            // Content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(White)
                    .padding(horizontal = 16.dp, vertical = 20.dp),
            ) {
                // Name Input with limits
                val maxNameLength = 32
                // An edit that would go past 32 characters is dropped whole rather than cut down.
                // For example, pasting 40 characters into an empty field leaves it empty. The text
                // is reported untrimmed; trimming happens only on confirm.
                OutlinedTextField(
                    value = name,
                    onValueChange = {
                        if (it.length <= maxNameLength) {
                            name = it
                            onNameChanged(name)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = InputTextStyle,
                    label = { Text("نام دسته بندی") },
                    placeholder = { Text("نام دسته بندی را وارد کنید") },
                    isError = nameError != null,
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    supportingText = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // A name error replaces the length counter. The counter counts the
                            // untrimmed text, so five characters including spaces show as "5/32".
                            if (nameError != null) {
                                Text(
                                    text = nameError,
                                    style = CaptionStyle.copy(color = Red)
                                )
                            } else {
                                Text(
                                    text = "${name.length}/$maxNameLength",
                                    style = CaptionStyle.copy(color = Darkgray)
                                )
                            }
                        }
                    },
                    colors = OutlinedTextFieldDefaults.colors(
                        cursorColor = Primary,
                        focusedBorderColor = Primary,
                        unfocusedBorderColor = InputBorder,
                        errorBorderColor = Red,
                        focusedLabelColor = Darkgray,
                        unfocusedLabelColor = Darkgray,
                        errorLabelColor = Red,
                    )
                )

                Spacer(Modifier.height(16.dp))

                Row (
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    Text("نوع دسته بندی", style = SectionTitleStyle.copy(Title))

                    Spacer(Modifier.width(36.dp))

                    // Type Segment
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .border(1.dp, LightBorder, RoundedCornerShape(12.dp))
                            .background(White),
                    ) {
                        // Adds one segment per enum entry, in declaration order, each with weight
                        // 1f so they share the width equally. A 4dp gap goes between segments but
                        // not after the last one. Tapping a segment only changes local state; the
                        // type reaches the caller on confirm.
                        IncomeExpenseCategoryType.entries.forEachIndexed { index, type ->
                            CategoryTypeSegment(
                                type = type,
                                selected = type == selectedType,
                                onClick = { selectedType = type },
                                modifier = Modifier.weight(1f),
                            )
                            if (index != IncomeExpenseCategoryType.entries.lastIndex) {
                                Spacer(Modifier.width(4.dp))
                            }
                        }
                    }
                }

                Spacer(Modifier.height(24.dp))

                // Icon Selector
                Row(
                    modifier =
                        Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text("آیکون دسته بندی", style = SectionTitleStyle.copy(Title))

                        Spacer(Modifier.height(2.dp))

                        // iconError takes precedence. The hint appears only when there is no error
                        // and no icon is chosen. With an icon chosen and no error, the column
                        // holds only the title.
                        if (iconError != null) {
                            Text(
                                text = iconError,
                                style = ErrorTextStyle.copy(color = Red)
                            )
                        }
                       else if (selectedIcon == null) {
                            Text("برای دسته خود یک آیکون انتخاب کنید",
                                style = CaptionStyle.copy(color = Iron)
                            )
                        }
                    }

                    Spacer(Modifier.width(24.dp))

                    Box(
                        modifier = Modifier.size(68.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The circle is white while empty and takes the income or expense colour
                        // once an icon is chosen. Because it follows the current type, switching
                        // type recolours an icon already chosen. The border turns red while
                        // iconError is set, and tapping anywhere on the circle opens the picker.
                        Box(
                            modifier =
                                Modifier
                                    .size(68.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if (selectedIcon == null) White
                                        else if (selectedType == IncomeExpenseCategoryType.INCOME) IncomeIconBackground
                                        else ExpenseIconBackground
                                    )
                                    .border(
                                        1.dp,
                                        if (iconError != null) Red else LightBorder,
                                        CircleShape,
                                    )
                                    .clickable { showIconPicker = true },
                            contentAlignment = Alignment.Center,
                        ) {
                            if (selectedIcon == null) {
                                Icon(
                                    imageVector = Icons.Filled.Add,
                                    contentDescription = "آیکون دسته بندی",
                                    modifier =
                                        Modifier
                                            .size(28.dp),
                                    tint = if (iconError != null)Red else Iron
                                )
                            } else {
                                // selectedIcon is a delegated var, so Kotlin cannot smart-cast it
                                // after the null check above. The safe call and the fallback
                                // drawable are needed to satisfy the type.
                                Icon(
                                    painter = painterResource(selectedIcon?.icon ?: R.drawable.add_circle),
                                    tint = when (selectedType) {
                                        IncomeExpenseCategoryType.INCOME -> IncomeIconTint
                                        IncomeExpenseCategoryType.EXPENSE -> ExpenseIconTint
                                    },
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp)
                                )
                            }
                        }

                        // Edit badge
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(Primary)
                                .border(1.5.dp, White, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The badge box is declared after the circle inside the same 68dp Box,
                            // so it is drawn on top at the bottom-end corner. It has no click
                            // handler of its own.
                            Icon(
                                imageVector = Icons.Filled.Edit,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = White
                            )
                        }
                    }
                }
            }
        }
    }

    // The picker is composed after and outside the ModalBottomSheet, so it appears as a separate
    // sheet. Choosing an icon stores it, calls onIconSelected without arguments and then hides the
    // picker; dismissing only hides it. The current type and icon are passed in so the picker can
    // show them.
    if (showIconPicker) {
        IconPickerBottomSheet(
            icons = icons,
            onIconSelected = { icon ->
                selectedIcon = icon
                onIconSelected()
                showIconPicker = false
            },
            onDismiss = { showIconPicker = false },
            selectedType = selectedType,
            selectedIcon = selectedIcon
        )
    }
}
