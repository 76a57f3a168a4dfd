/*
 * Places a popup at the top-left corner of the search bar's collapsed bounds. The anchor, window
 * size, layout direction and content size are all ignored, so the popup follows only the search
 * bar state.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.ui.unit.IntRect;

public final class SearchBarPositionProvider implements PopupPositionProvider {
    public final SearchBarState searchBarState;

    public SearchBarPositionProvider(SearchBarState searchBarState) {
        this.searchBarState = searchBarState;
    }

    @Override
    public final long calculatePosition_llwVHH4(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        return SearchBarKt.getCollapsedBounds(this.searchBarState).getTopLeft_nOcc_ac();
    }
}
