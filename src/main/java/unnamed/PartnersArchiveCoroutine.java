/*
 * Runs one of two short coroutine bodies against a shared-partners archive fragment, chosen by
 * variant. Variant 0 prepares the filter bottom sheet and shows the filters-and-sort sheet through
 * the activity's fragment manager; any other variant prepares the sheet and then shows the view
 * model's current filters and sorts as chips. invoke builds a fresh instance through create and
 * runs its invokeSuspend once; neither body suspends.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersArchive;

public final class PartnersArchiveCoroutine extends SuspendLambdaBase implements Function2 {

    public final FragmentSharedPartnersArchive archive;
    public final int variant;

    public PartnersArchiveCoroutine(FragmentSharedPartnersArchive archive, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.archive = archive;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies archive and variant into a new instance bound to the given continuation; the
        // scope argument is not kept, and any non-zero variant becomes 1.
        int i = variant;
        FragmentSharedPartnersArchive archive = this.archive;
        switch (i) {
            case 0:
                return new PartnersArchiveCoroutine(archive, continuation, 0);
            default:
                return new PartnersArchiveCoroutine(archive, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation2 = (Continuation) continuation;
        switch (i) {
            case 0:
                // A new instance per call means each run has its own continuation instead of
                // reusing this object.
                PartnersArchiveCoroutine coroutine = (PartnersArchiveCoroutine) create(coroutineScope, continuation2);
                // The body runs to completion within this call, so invoke can return unit
                // directly.
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                PartnersArchiveCoroutine coroutine2 = (PartnersArchiveCoroutine) create(coroutineScope, continuation2);
                coroutine2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        FragmentSharedPartnersArchive archive = this.archive;
        switch (i) {
            case 0:
                SuspendState state = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows when the incoming result is a failure, before the fragment is touched.
                ResultKt.throwOnFailure(object);
                archive.prepareFilterBottomSheet();
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this must run while it is attached.
                archive.getFiltersAndSortGeneral().show(archive.requireActivity().getSupportFragmentManager(), null);
                return unit;
            default:
                SuspendState state2 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                archive.prepareFilterBottomSheet();
                // The sheet is prepared first so the chips reflect the view model's current
                // filters-and-sorts pair, cast as is.
                archive.showSelectedFiltersAndSortsAsChips((Pair) archive.getViewModel().filtersAndSorts.getValue());
                return unit;
        }
    }
}
