/*
 * Adapts two Compose screens to one two-argument function. invoke takes a Composer and a boxed int
 * and forwards them, with the captured values, either to the filter bottom sheet content or to the
 * shared-partner archive scaffold. The constructor used sets mode and so decides which screen
 * runs. The Object fields are reused with different types per mode, so each cast in invoke is
 * valid only for the constructor that filled that field.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.paging.compose.LazyPagingItems;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.ui.FilterBottomSheetKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerArchiveKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel;

public final class ComposeScreenInvoker implements Function2 {
    /**
     * The view-model constructor sets 1 and the sheet constructor sets 0; invoke treats any value
     * other than 0 as the scaffold case.
     */
    public final int mode;
    public final Function0 onDismiss;
    public final Object stateHolder;
    public final Object itemsHolder;
    public final Object filterHolder;
    public final ValueCallback sheetCallback;
    public final Object extraMapHolder;
    public final Object contextHolder;
    public final Function3 contentSlot;
    public final boolean visibleFlag;
    public final Object titleHolder;

    /**
     * Scaffold-mode constructor. Most arguments land in fields of unrelated names, for example
     * refreshState in filterHolder and promoCodeOnly in visibleFlag. invoke reads them back and
     * passes them on in this same order.
     */
    public ComposeScreenInvoker(
            Function0 onDismiss,
            SharedPartnerViewModel viewModel,
            LazyPagingItems pagingItems,
            PullToRefreshState refreshState,
            ValueCallback onBookClick,
            InvoiceCreationState invoiceState,
            Context context,
            Function3 extraFilter,
            boolean promoCodeOnly,
            String title
    ) {
        this.mode = 1;
        this.onDismiss = onDismiss;
        this.stateHolder = viewModel;
        this.itemsHolder = pagingItems;
        this.filterHolder = refreshState;
        this.sheetCallback = onBookClick;
        this.extraMapHolder = invoiceState;
        this.contextHolder = context;
        this.contentSlot = extraFilter;
        this.visibleFlag = promoCodeOnly;
        this.titleHolder = title;
    }

    /**
     * Sheet-mode constructor: parameter names match the fields they fill, and invoke passes them
     * on in this parameter order.
     */
    public ComposeScreenInvoker(
            boolean visibleFlag,
            Function0 onDismiss,
            SheetState stateHolder,
            Map itemsHolder,
            ValueCallback sheetCallback,
            Map filterHolder,
            ValueCallback contextHolder,
            Map extraMapHolder,
            Function3 contentSlot,
            ValueCallback titleHolder
    ) {
        this.mode = 0;
        this.visibleFlag = visibleFlag;
        this.onDismiss = onDismiss;
        this.stateHolder = stateHolder;
        this.itemsHolder = itemsHolder;
        this.sheetCallback = sheetCallback;
        this.filterHolder = filterHolder;
        this.contextHolder = contextHolder;
        this.extraMapHolder = extraMapHolder;
        this.contentSlot = contentSlot;
        this.titleHolder = titleHolder;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0: {
                // The locals are named after other fields, yet the call receives the maps and
                // callbacks exactly in constructor order: itemsHolder fourth, filterHolder sixth,
                // contextHolder seventh, extraMapHolder eighth and titleHolder tenth, just before
                // the composer.
                SheetState sheetState = (SheetState)this.stateHolder;
                Map filterHolder = (Map)this.itemsHolder;
                Map extraMapHolder = (Map)this.filterHolder;
                ValueCallback contextHolder = (ValueCallback)this.contextHolder;
                Map titleHolder = (Map)this.extraMapHolder;
                ValueCallback sheetCallback = (ValueCallback)this.titleHolder;
                Composer composer = (Composer)arg1;
                // The second argument must be a boxed Integer; it is unboxed and passed with the
                // composer as the last two arguments.
                int intValue = ((Integer)arg2).intValue();
                return FilterBottomSheetKt.filterBottomSheetSheetContent(this.visibleFlag, this.onDismiss, sheetState, filterHolder, this.sheetCallback, extraMapHolder, contextHolder, titleHolder, this.contentSlot, sheetCallback, composer, intValue);
            }
            default: {
                // These casts undo the scaffold constructor's storage. Local names differ from
                // field names, but the call arguments again follow constructor order, from
                // onDismiss through title.
                SharedPartnerViewModel viewModel            = (SharedPartnerViewModel) this.stateHolder;
                LazyPagingItems invoiceState             = (LazyPagingItems) this.itemsHolder;
                PullToRefreshState context_value            = (PullToRefreshState) this.filterHolder;
                InvoiceCreationState extraFilter              = (InvoiceCreationState) this.extraMapHolder;
                Context locale_labels   = (Context) this.contextHolder;
                String car_image                  = (String) this.titleHolder;
                Composer composer = (Composer)arg1;
                int intValue = ((Integer)arg2).intValue();
                Function0 dismissAction = this.onDismiss;
                ValueCallback booking = this.sheetCallback;
                Function3 composableLambdaImpl = this.contentSlot;
                boolean loading = this.visibleFlag;
                return SharedPartnerArchiveKt.renderScaffoldContent(dismissAction, viewModel, invoiceState, context_value, booking, extraFilter, locale_labels, composableLambdaImpl, loading, car_image, composer, intValue);
            }
        }
    }
}
