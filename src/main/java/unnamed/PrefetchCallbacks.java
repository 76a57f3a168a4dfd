/*
 * Declares a scheduler getter and callbacks that receive a line prefetch scheduler and layout info
 * on visible-item updates and scrolls, plus nested prefetch by index.
 */
package unnamed;

public interface PrefetchCallbacks {
    PrefetchTaskScheduler getPrefetchScheduler();

    void onVisibleItemsUpdated(LinePrefetchScheduler scheduler, ListLayoutInfo layoutInfo);

    void onScroll(LinePrefetchScheduler scheduler, float delta, ListLayoutInfo layoutInfo);

    void onNestedPrefetch(NestedPrefetcher itemPrefetch, int index);
}
