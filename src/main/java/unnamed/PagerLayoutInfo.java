/*
 * Read-only view of a pager's current layout: viewport size and offsets, content padding, page
 * size and spacing, orientation, reverse flag, snap position and visible pages.
 */
package unnamed;

import java.util.List;

public interface PagerLayoutInfo {
    int getAfterContentPadding();

    int getBeforeContentPadding();

    int getBeyondViewportPageCount();

    DragController getOrientation();

    int getPageSize();

    int getPageSpacing();

    boolean getReverseLayout();

    SixIntFunction getSnapPosition();

    int getViewportEndOffset();

    long getViewportSize_YbymL2g();

    int getViewportStartOffset();

    List getVisiblePagesInfo();
}
