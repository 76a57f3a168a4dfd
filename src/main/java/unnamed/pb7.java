/*
 * Declares getters for paddings, item spacing, getOrientation, total item count, viewport size and
 * visible item info.
 */
package unnamed;

import java.util.List;

public interface pb7 {
    int getAfterContentPadding();

    int getBeforeContentPadding();

    int getMainAxisItemSpacing();

    DragController getOrientation();

    int getTotalItemsCount();

    long getViewportSize_YbymL2g();

    List getVisibleItemsInfo();
}
