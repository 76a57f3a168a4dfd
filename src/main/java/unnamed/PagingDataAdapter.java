/*
 * A RecyclerView adapter backed by an AsyncPagingDataDiffer, which diffs submitted paging data on
 * the default dispatcher and applies it on the main dispatcher. Item lookups, counts, snapshots,
 * refresh, retry and listener calls all go to that differ. State restoration starts blocked and is
 * opened through the static helper unless the caller has set a policy. The with-load-state methods
 * register a listener that forwards load states to header or footer adapters, and join those
 * adapters with this one in a ConcatAdapter.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class PagingDataAdapter extends RecyclerView.Adapter {
    /**
     * Set when setStateRestorationPolicy is called through this class, so the automatic switch to
     * ALLOW never overrides the caller's choice.
     */
    private boolean userSetRestorationPolicy;
    private final Flow loadStateFlow;
    private final Flow onPagesUpdatedFlow;
    private final AsyncPagingDataDiffer<Object> differ;

    public PagingDataAdapter(DiffCallback diffCallback) {
        CoroutineDispatcher2 defaultDispatcher = Dispatchers.Default;
        CoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        CoroutineDispatcher2 workerDispatcher = Dispatchers.Default;
        // The callback object is built around this adapter; main-thread work uses the loaded main
        // dispatcher, and diffing uses the default dispatcher.
        this.differ = new AsyncPagingDataDiffer<>(diffCallback, new DelegatingCallbacks(this, 4), mainDispatcher, workerDispatcher);
        // Calls super directly so the user flag stays false; going through the override would
        // record PREVENT as a caller choice and block the later switch.
        super.setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
        registerAdapterDataObserver(new AdapterDataObserver(this, 2));
        addLoadStateListener(new LoadStateObserver(this));
        // Both flows are read from the differ once here, so their getters return the same
        // instances on every call.
        this.loadStateFlow = this.differ.getLoadStateFlow();
        this.onPagesUpdatedFlow = this.differ.getOnPagesUpdatedFlow();
    }

    // Lets state restoration through once data is present, unless the caller chose a policy.
    public static final void _access$_init_$considerAllowingStateRestoration(PagingDataAdapter adapter) {
        // Switches only away from PREVENT, and only if no caller set a policy; any explicit
        // policy, including PREVENT, is left as it is.
        if (adapter.getStateRestorationPolicy() == StateRestorationPolicy.PREVENT && !adapter.userSetRestorationPolicy) {
            adapter.setStateRestorationPolicy(StateRestorationPolicy.ALLOW);
        }
    }

    public final void addLoadStateListener(Function1 lambda) {
        this.differ.addLoadStateListener(lambda);
    }

    public final void addOnPagesUpdatedListener(Function0 lambda) {
        this.differ.addOnPagesUpdatedListener(lambda);
    }

    public final Object getItem(int i) {
        return this.differ.getItem(i);
    }

    @Override
    public int getItemCount() {
        return this.differ.getItemCount();
    }

    @Override
    public final long getItemId(int i) {
        return super.getItemId(i);
    }

    public final Flow getLoadStateFlow() {
        return this.loadStateFlow;
    }

    public final Flow getOnPagesUpdatedFlow() {
        return this.onPagesUpdatedFlow;
    }

    /**
     * Unlike getItem, reads the item without reporting an access to the differ, so it does not
     * prompt further page loads.
     */
    public final Object peek(int i) {
        return this.differ.peek(i);
    }

    public final void refresh() {
        this.differ.refresh();
    }

    public final void removeLoadStateListener(Function1 lambda) {
        this.differ.removeLoadStateListener(lambda);
    }

    public final void removeOnPagesUpdatedListener(Function0 lambda) {
        this.differ.removeOnPagesUpdatedListener(lambda);
    }

    public final void retry() {
        this.differ.retry();
    }

    @Override
    public final void setHasStableIds(boolean z) {
        // Always throws; item ids come from super.getItemId, which this class also makes final.
        throw new UnsupportedOperationException("Stable ids are unsupported on PagingDataAdapter.");
    }

    @Override
    public void setStateRestorationPolicy(StateRestorationPolicy strategy) {
        this.userSetRestorationPolicy = true;
        super.setStateRestorationPolicy(strategy);
    }

    public final ItemSnapshotList snapshot() {
        return this.differ.snapshot();
    }

    public final Object submitData(PagedSource pagedSource, Continuation<? super Unit> continuation) {
        Object submitData = this.differ.submitData(pagedSource, continuation);
        // Returns the suspension marker when the differ suspended; otherwise returns Unit,
        // whatever else the differ returned.
        return submitData == SuspendState.COROUTINE_SUSPENDED ? submitData : Unit.a;
    }

    public final ConcatAdapter withLoadStateFooter(LoadStateHeaderFooterAdapter footer) {
        // The footer comes after this adapter in the combined adapter and receives load states
        // through the registered listener.
        addLoadStateListener(new LoadStateForwarder(footer, 0));
        return new ConcatAdapter(this, footer);
    }

    public final ConcatAdapter withLoadStateHeader(LoadStateHeaderFooterAdapter header) {
        // The header comes before this adapter and receives load states through its own listener.
        addLoadStateListener(new LoadStateForwarder(header, 1));
        return new ConcatAdapter(header, this);
    }

    public final ConcatAdapter withLoadStateHeaderAndFooter(LoadStateHeaderFooterAdapter header, LoadStateHeaderFooterAdapter footer) {
        // One listener feeds both adapters; the combined order is header, this adapter, footer.
        addLoadStateListener(new DispatchingLambda4(9, header, footer));
        return new ConcatAdapter(header, this, footer);
    }

    public final void submitData(Lifecycle lifecycle, PagedSource pagingData) {
        this.differ.submitData(lifecycle, pagingData);
    }
}
