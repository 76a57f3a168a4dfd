/*
 * Abstracts a scrollable lazy list: it reports the first visible item, its offset and the layout,
 * and scrolls the list either animated or instantly.
 */
package unnamed;

public interface LazyListScroller {

    Object animateScrollBy(float value, AnimationSpecWrapper animationSpec, ReorderableDragStartContinuation continuation);

    int getFirstVisibleItemIndex();

    int getFirstVisibleItemScrollOffset();

    LazyLayoutInfo getLayoutInfo();

    void scrollToItem(int index, int offset);
}
