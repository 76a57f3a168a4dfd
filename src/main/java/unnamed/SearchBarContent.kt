/*
 * Holds every argument of a Material 3 search bar input field and renders it through
 * SearchBarDefaults.InputField. The class keeps no state of its own. Query and expanded come in as
 * plain values, and changes go out only through onQueryChange and onExpandedChange, so the caller
 * must hold that state and build a new instance to show it.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Input field of the search bar, filling the available width.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SearchBarContent(
    private val colors: SearchBarColors,
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val onSearch: (String) -> Unit,
    private val expanded: Boolean,
    private val onExpandedChange: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val placeholder: @Composable () -> Unit,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
    private val interactionSource: MutableInteractionSource,
) {
    @Composable
    fun Content() {
        // Only the inputFieldColors part of colors is passed on, so the other colors it holds have
        // no effect here.
        SearchBarDefaults.InputField(
            query = query,
            onQueryChange = onQueryChange,
            onSearch = onSearch,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            interactionSource = interactionSource,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors.inputFieldColors,
        )
    }
}
