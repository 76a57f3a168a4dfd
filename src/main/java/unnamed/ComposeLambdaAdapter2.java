/*
 * Stores the arguments of one of two composable calls and replays that call when it is invoked
 * with a composer and a change mask. Each constructor fixes kind and packs its values into the
 * shared untyped slots arg0 to arg3 plus flag and title. invoke unpacks the same slots with casts
 * that match the constructor for that kind. Kind 0 rebuilds the province and city dialog content,
 * and kind 1 rebuilds the shared live bills content.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.ProvinceCityDialogKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt;

/**
 * Composable lambda that re-invokes one of two composables with its captured arguments,
 * chosen by {@code kind}.
 */
public final class ComposeLambdaAdapter2 implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;
    public final String title;
    public final int kind;

    /**
     * Kind 0 layout: arg0 is the modifier, arg1 the headers, arg2 onSelect and arg3 the state;
     * flag and title are passed through unchanged.
     */
    public ComposeLambdaAdapter2(
            Modifier modifier2,
            boolean flag,
            List headers,
            Function1 onSelect,
            String title,
            ValueWithSetter state
    ) {
        kind = 0;
        this.arg0 = modifier2;
        this.flag = flag;
        this.arg1 = headers;
        this.arg2 = onSelect;
        this.title = title;
        this.arg3 = state;
    }

    /**
     * Kind 1 layout: arg0 is the summary, arg1 onDismiss, arg2 the context and arg3
     * deleteDialogContent, with fullScreen held in flag.
     */
    public ComposeLambdaAdapter2(
            SharedPartnerSummary3 summary,
            Function0 onDismiss,
            String title,
            Context context,
            ComposeSlotFunction deleteDialogContent,
            boolean fullScreen
    ) {
        kind = 1;
        this.arg0 = summary;
        this.arg1 = onDismiss;
        this.title = title;
        this.arg2 = context;
        this.arg3 = deleteDialogContent;
        this.flag = fullScreen;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any kind other than 0 takes the default branch, whose casts follow the kind 1
        // constructor; changed must be a boxed Integer or the unboxing cast throws.
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) arg0;
                List headers = (List) arg1;
                Function1 onSelect = (Function1) arg2;
                ValueWithSetter state = (ValueWithSetter) arg3;
                return ProvinceCityDialogKt.provinceCityDialogContent(modifier, flag, headers, onSelect, title, state, (ComposerHandle) composer, ((Integer) changed).intValue());
            }
            default: {
                SharedPartnerSummary3 summary = (SharedPartnerSummary3) arg0;
                Function0 onDismiss = (Function0) arg1;
                Context context = (Context) arg2;
                ComposeSlotFunction deleteDialogContent = (ComposeSlotFunction) arg3;
                return SharedLiveBillsScreenKt.sharedLiveBillsContent(summary, onDismiss, title, context, deleteDialogContent, flag, (ComposerHandle) composer, ((Integer) changed).intValue());
            }
        }
    }
}
