/*
 * Shows a modal bottom sheet where the user picks a unit name from a searchable list that merges
 * caller-supplied AI suggestions with the catalog units. The search text is local state, and each
 * change recomputes the filtered, ordered list. The LazyColumn shows that list as UnitItem rows, a
 * "No units found" message, or a spinner while isLoading is true. Selecting a row only calls
 * onUnitSelected, and this composable never hides the sheet itself.
 */
package net.galrevo.booking.compose.components.unitsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.galrevo.booking.R
import net.galrevo.booking.compose.ui.SearchBarByInput

import unnamed.ColorPalette
import unnamed.UnitCatalog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnitBottomSheet(
    aiUnitList: List<String> = emptyList(),
    isLoading: Boolean = false,
    onDismiss: () -> Unit,
    onUnitSelected: (String) -> Unit
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full expansion with no
    // half-open state. Because gestures are also disabled and there is no drag handle, the user
    // cannot drag it closed.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The query survives recomposition through remember, but it starts empty again whenever the
    // sheet re-enters composition.
    var searchText by remember { mutableStateOf("") }

    // AI-suggested units come first, followed by the rest of the catalog
    val filteredUnits = remember(searchText, aiUnitList, UnitCatalog.allUnits) {
        // distinct keeps the first occurrence, so a unit in both lists appears once, in its AI
        // position. For example, ai ["kg"] plus catalog ["g","kg"] gives ["kg","g"].
        val allUnits = aiUnitList.plus(UnitCatalog.allUnits).distinct()
        // isBlank treats a whitespace-only query as empty and shows everything. Otherwise the
        // match is a case-insensitive substring test, so "KG" matches "kg".
        val filtered = if (searchText.isBlank()) allUnits else allUnits.filter {
            it.contains(searchText, ignoreCase = true)
        }
        if (aiUnitList.isNotEmpty()) {
            val aiUnitsSet = aiUnitList.toSet()
            // The key is false for AI units, and false sorts before true, so suggestions come
            // first. sortedWith is stable, so each group keeps its order.
            filtered.sortedWith(compareBy { it !in aiUnitsSet })
        } else filtered
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = bottomSheetState,
        sheetGesturesEnabled = false,
        containerColor = Color(0xFFF8F8F8),
        tonalElevation = 8.dp,
        dragHandle = null,
        modifier = Modifier
            .wrapContentHeight()
            .navigationBarsPadding(),
    ) {
        // The content is capped at 40% of the available height, and the LazyColumn scrolls within
        // that space.
        Column(
            modifier = Modifier.fillMaxHeight(0.4f),
            verticalArrangement = Arrangement.Top
        ) {
            SearchBarByInput(
                modifier = Modifier.padding(8.dp),
                input = searchText,
                onValueChange = { searchText = it }
            )

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The loading state takes priority, so no results or empty message show while
                // isLoading is true, even if units are available.
                if (!isLoading) {
                    if (filteredUnits.isNotEmpty()) {
                        items(filteredUnits.size) { index ->
                            val unit = filteredUnits[index]
                            // This is a linear scan of aiUnitList for every row, which is fine for
                            // short suggestion lists.
                            val isAiSuggested = aiUnitList.contains(unit)
                            UnitItem(title = unit, isAiSuggested = isAiSuggested) {
                                onUnitSelected(unit)
                            }
                            // The divider is skipped after the final row. Comparing by value works
                            // here because the list has no duplicates after distinct.
                            if (unit != filteredUnits.last()) {
                                HorizontalDivider(
                                    thickness = 1.dp,
                                    color = ColorPalette.dividerColor
                                )
                            }
                        }
                    } else {
                        item {
                            Text(
                                modifier = Modifier.padding(16.dp),
                                text = "No units found"
                            )
                        }
                    }
                } else {
                    item {
                        CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws one selectable unit row whose title takes the remaining width through weight. The whole
 * padded row, not just the text, responds to clicks.
 */
@Composable
fun UnitItem(title: String, isAiSuggested: Boolean = false, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(Color(0xFFF8F8F8))
            .clickable { onClick() }
            .padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
        )
        // The spacer and icon are added only for AI suggestions. Because contentDescription is
        // null, accessibility services do not announce the icon.
        if (isAiSuggested) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ai_suggestion),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF685BEB)
            )
        }
    }
}
