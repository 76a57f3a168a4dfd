/*
 * Shows a modal bottom sheet where the user searches a list of BankModel entries and picks one.
 * The public composable owns the search text and derives a filtered, name-sorted list from it. The
 * private content composable renders a search bar and a scrolling list, and reports typed text
 * back through a callback. Tapping a row hands that bank to the caller and then requests
 * dismissal.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.ui.SearchBar

import unnamed.BankModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BankSelectionBottomSheet(
    onBankSelected: (BankModel) -> Unit,
    onDismiss: () -> Unit,
    items: List<BankModel>,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // The query is held here rather than in the content composable, so each change triggers
    // recomputation of the filtered list below.
    var searchQuery by remember { mutableStateOf("") }
    
    // Filter items based on search query, then sort by name
    val filteredItems = remember(items, searchQuery) {
        // A query made only of spaces counts as blank, so it shows every bank instead of filtering
        // on whitespace.
        val matches = if (searchQuery.isBlank()) {
            items
        } else {
            items.filter { item ->
                item.name.contains(searchQuery, ignoreCase = true)
            }
        }
        // String ordering is case-sensitive, so a name like "Zed" sorts before "bank".
        matches.sortedBy { it.name }
    }
    
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        tonalElevation = 8.dp,
        containerColor = Color(0xFFF8F8F8),
        dragHandle = null,
        modifier = Modifier
            .wrapContentHeight()
            .navigationBarsPadding(),
    ) {
        BankSelectionSheetContent(
            items = filteredItems,
            onBankSelected = onBankSelected,
            onDismiss = onDismiss,
            onSearchQueryChanged = { query -> searchQuery = query },
        )
    }
}

@Composable
private fun BankSelectionSheetContent(
    items: List<BankModel>,
    onBankSelected: (BankModel) -> Unit,
    onDismiss: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
) {
    // The 0.4 fraction caps the sheet body at 40% of the available height, and longer lists scroll
    // inside the LazyColumn.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.4f)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SearchBar(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            hint = "جستجوی بانک...",
            onQueryChanged = onSearchQueryChanged,
        )
        LazyColumn {
            // Each row first delivers its bank to onBankSelected and only then calls onDismiss, so
            // the caller receives the choice before being asked to close.
            items(items = items) { bank ->
                BankItem(
                    bank = bank,
                    onClick = {
                        onBankSelected(bank)
                        onDismiss()
                    },
                )
                HorizontalDivider()
            }
            
            // When no bank matches, a single placeholder row is appended instead of leaving the
            // list blank.
            if (items.isEmpty()) {
                item(content = ComposableSingletonsBankSelectionBottomSheetKt.emptyBanksItem)
            }
        }
    }
}
