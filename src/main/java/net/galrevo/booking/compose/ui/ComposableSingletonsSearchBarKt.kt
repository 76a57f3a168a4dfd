package net.galrevo.booking.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambda that shows a full-width [SearchBar].
 */
object ComposableSingletonsSearchBarKt {

    /**
     * A reusable composable lambda that renders a [SearchBar] with:
     * - Full width layout
     * - A placeholder text "جستجو..."
     * - A query change handler that does nothing
     */
    internal val FullWidthSearchBar: @Composable () -> Unit = {
        SearchBar(
            Modifier.fillMaxWidth(),
            hint = "جستجو...",
            onQueryChanged = { /* no-op */ }
        )
    }
}
