/*
 * Paging presenter that makes the LazyPagingItems rebuild its item snapshot list on every paging
 * event. The event's contents are ignored, and Unit is returned without suspending.
 */
package unnamed;

import androidx.paging.PagingDataPresenter;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class PagingItemsPresenter extends PagingDataPresenter {
    public final LazyPagingItems items;
    public PagingItemsPresenter(LazyPagingItems lazypagingitems, CoroutineContext coroutineContext, PagedSource pagedSource) {
        // The coroutine context and the initial PagedSource go straight to the superclass.
        super(coroutineContext, pagedSource);
        this.items = lazypagingitems;
    }

    @Override
    public final Object presentPagingDataEvent(PresenterEvent event, Continuation continuation) {
        this.items.updateItemSnapshotList();
        return Unit.INSTANCE;
    }
}
