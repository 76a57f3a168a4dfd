package net.galrevo.booking.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A one-line search field that keeps its own text and reports every change through
 * onQueryChanged; the hint shows while the text is empty.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    hint: String = "",
    onQueryChanged: (String) -> Unit,
) {
    var query by remember { mutableStateOf("") }
    SearchBarByInput(modifier, query, hint) {
        query = it
        onQueryChanged(it)
    }
}
