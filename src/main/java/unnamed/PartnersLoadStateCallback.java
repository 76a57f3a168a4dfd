/*
 * Paging load-state listener that sets the fragment's swipe-refresh spinner from the source load
 * states on each call and returns Unit.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersArchive;

public final class PartnersLoadStateCallback implements Function1 {
    public final FragmentSharedPartnersArchive this_invoke$arity;

    public PartnersLoadStateCallback(FragmentSharedPartnersArchive this_invoke) {
        this.this_invoke$arity = this_invoke;
    }

    @Override
    public final Object invoke(Object $this$stringBuilder$iv) {
        CombinedLoadStates combinedLoadStates = (CombinedLoadStates) $this$stringBuilder$iv;
        // getClass throws NullPointerException for null states before any state is read.
        combinedLoadStates.getClass();
        // The spinner is on while the source refresh is anything but NotLoadingState, or while
        // prepend has not reached its end. For example, a NotLoading refresh with the prepend end
        // reached gives false and hides the spinner.
        boolean possiblyCreateSlot = !(combinedLoadStates.getSource().getRefresh() instanceof NotLoadingState)
                || !combinedLoadStates.getSource().getPrepend().getEndOfPaginationReached();
        FragmentSharedPartnersArchive fragmentSharedPartnersArchive3 = this.this_invoke$arity;
        FragmentBinding fragmentBinding2 = fragmentSharedPartnersArchive3.binding;
        // A null binding makes throwUninitialized throw, so the trailing throw null is never
        // reached.
        if (fragmentBinding2 == null) {
            ComposeHelpers.throwUninitialized("binding");
            throw null;
        }
        fragmentBinding2.swipeRefresh
                .setRefreshing(possiblyCreateSlot);
        fragmentSharedPartnersArchive3.getAdapterPartners().getItemCount();
        if (combinedLoadStates.getSource().getAppend() instanceof NotLoadingState && combinedLoadStates.getSource().getAppend().getEndOfPaginationReached()) {
            fragmentSharedPartnersArchive3.getTAG();
            Objects.toString(fragmentSharedPartnersArchive3.getAdapterPartners());
        }
        Object object = Unit.INSTANCE;
        return object;
    }
}
