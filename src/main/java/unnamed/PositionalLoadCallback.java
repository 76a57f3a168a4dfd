package unnamed;

import androidx.paging.PositionalDataSource;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class PositionalLoadCallback extends ResultCallback {
    public final PositionalLoadParams state;
    public final PositionalDataSource dataSource;
    public final CancellableContinuationImpl continuation;

    public PositionalLoadCallback(PositionalLoadParams state, PositionalDataSource dataSource, CancellableContinuationImpl continuation) {
        this.state = state;
        this.dataSource = dataSource;
        this.continuation = continuation;
    }

    @Override
    public void onPageLoaded(List list) {
        list.getClass();
        Integer num = this.state.startPosition == 0 ? null : Integer.valueOf(this.state.startPosition);
        List artistsByCategory;
        if (this.dataSource.isInvalid()) {
            artistsByCategory = CollectionsKt.emptyList();
            CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
            PageResult pageResult = new PageResult(artistsByCategory, null, null, 0, 0);
            cancellableContinuationImpl.resumeWith(pageResult);
        } else {
            List list2 = list;
            int size = list2.size() + this.state.startPosition;
            int i = Integer.MIN_VALUE;
            Integer num2 = size;
            PageResult pageResult = new PageResult(list2, num, num2, i, i);
            CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
            cancellableContinuationImpl.resumeWith(pageResult);
        }
    }
}
