package unnamed;

import androidx.compose.ui.unit.IntRect;

public interface PopupPositionProvider {

    /**
     * Returns the packed position of a popup for the given anchor bounds, window size,
     * layout direction and popup content size.
     */
    long calculatePosition_llwVHH4(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
