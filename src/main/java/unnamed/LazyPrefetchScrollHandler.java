package unnamed;

import kotlin.collections.CollectionsKt;

public final class LazyPrefetchScrollHandler implements PrefetchStrategy {
    public boolean isForward;
    public float lastScrollDelta;
    public int prefetchIndex;
    public PrefetchHandle prefetchHandle;
    public int previousTotalItemsCount;

    public static int findEdgeItemIndex(ListLayoutInfo layoutInfo, boolean isForward) {
        if (isForward) {
            return ((LazyItemLayoutInfo) CollectionsKt.last(layoutInfo.getVisibleItemsInfo())).getIndex() + 1;
        }
        return ((LazyItemLayoutInfo) CollectionsKt.first(layoutInfo.getVisibleItemsInfo())).getIndex() - 1;
    }

    @Override // unnamed.PrefetchStrategy
    public final void onNestedPrefetch(NestedPrefetchTarget nestedPrefetchTarget, int i) {
        androidx.compose.foundation.lazy.layout.g nestedScope = (androidx.compose.foundation.lazy.layout.g) nestedPrefetchTarget;
        int nestedCount = nestedScope.a;
        if (nestedCount == -1) {
            nestedCount = 2;
        }
        for (int offset = 0; offset < nestedCount; offset++) {
            nestedScope.a(offset + i);
        }
    }

    @Override // unnamed.PrefetchStrategy
    public final void onScroll(PrefetchScope prefetchScope, float delta, ListLayoutInfo layoutInfo) {
        boolean forward;
        if (!layoutInfo.getVisibleItemsInfo().isEmpty()) {
            if (delta < 0.0f) {
                forward = true;
            } else {
                forward = false;
            }
            int findEdgeItemIndex = findEdgeItemIndex(layoutInfo, forward);
            if (findEdgeItemIndex >= 0 && findEdgeItemIndex < layoutInfo.getTotalItemsCount()) {
                if (findEdgeItemIndex != this.prefetchIndex) {
                    if (this.isForward != forward) {
                        this.prefetchIndex = -1;
                        PrefetchHandle handle = this.prefetchHandle;
                        if (handle != null) {
                            handle.cancel();
                        }
                        this.prefetchHandle = null;
                    }
                    this.isForward = forward;
                    this.prefetchIndex = findEdgeItemIndex;
                    this.prefetchHandle = prefetchScope.schedulePrefetch(findEdgeItemIndex, null);
                }
                if (forward) {
                    LazyItemLayoutInfo lazyItemLayoutInfo = (LazyItemLayoutInfo) CollectionsKt.last(layoutInfo.getVisibleItemsInfo());
                    if ((lazyItemLayoutInfo.getOffset() + lazyItemLayoutInfo.getSize() + layoutInfo.getMainAxisItemSpacing()) - layoutInfo.getViewportEndOffset() < (-delta)) {
                        PrefetchHandle lastHandle = this.prefetchHandle;
                        if (lastHandle != null) {
                            lastHandle.markAsUrgent();
                        }
                    }
                } else {
                    LazyItemLayoutInfo firstItemInfo = (LazyItemLayoutInfo) CollectionsKt.first(layoutInfo.getVisibleItemsInfo());
                    if (layoutInfo.getViewportStartOffset() - firstItemInfo.getOffset() < delta) {
                        PrefetchHandle firstHandle = this.prefetchHandle;
                        if (firstHandle != null) {
                            firstHandle.markAsUrgent();
                        }
                    }
                }
            }
        }
        this.lastScrollDelta = delta;
    }

    @Override // unnamed.PrefetchStrategy
    public final void onVisibleItemsUpdated(PrefetchScope prefetchScope, ListLayoutInfo layoutInfo) {
        int index = this.prefetchIndex;
        boolean forward = this.isForward;
        if (index != -1 && !layoutInfo.getVisibleItemsInfo().isEmpty() && index != findEdgeItemIndex(layoutInfo, forward)) {
            this.prefetchIndex = -1;
            PrefetchHandle handle = this.prefetchHandle;
            if (handle != null) {
                handle.cancel();
            }
            this.prefetchHandle = null;
        }
        int totalItemsCount = layoutInfo.getTotalItemsCount();
        if (this.previousTotalItemsCount != -1 && this.lastScrollDelta != 0.0f && this.previousTotalItemsCount != totalItemsCount && !layoutInfo.getVisibleItemsInfo().isEmpty()) {
            int findEdgeItemIndex = findEdgeItemIndex(layoutInfo, this.lastScrollDelta < 0.0f);
            if (findEdgeItemIndex >= 0 && findEdgeItemIndex < totalItemsCount) {
                this.prefetchIndex = findEdgeItemIndex;
                this.prefetchHandle = prefetchScope.schedulePrefetch(findEdgeItemIndex, null);
            }
        }
        this.previousTotalItemsCount = totalItemsCount;
    }
}
