/*
 * Read-only geometry of a lazy layout: viewport size, orientation, reverse flag, leading padding,
 * visible items, plus in-content-area items and scroll-area offsets for either padding type.
 */
package unnamed;

import java.util.List;

public interface LazyLayoutScrollInfo {
  int getBeforeContentPadding();

  List getItemsInContentArea(AbsolutePixelPadding padding);

  List getItemsInContentArea(ContentPadding padding);

  int getMainAxisViewportSize();

  LayoutOrientation getOrientation();

  boolean getReverseLayout();

  ScrollArea getScrollAreaOffsets(AbsolutePixelPadding padding);

  ScrollArea getScrollAreaOffsets(ContentPadding padding);

  long getViewportSize_YbymL2g();

  List getVisibleItemsInfo();
}
