/*
 * Wraps one zero-argument action on a target and an integer index, picked by kind, for later
 * invocation. Both constructors store the same three fields and differ only in parameter order.
 * invoke casts target to the type its kind expects and returns the callee's result, or Unit for
 * kind 0.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.carousel.CarouselStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.utilModule.AttachmentController;
import net.galrevo.booking.utilModule.EmptyAttachment;

/**
 * Deferred action on a target object and an index, chosen by {@code kind}.
 */
public final class DeferredAction implements Function0 {
    public final Object target;
    public final int index;
    public final int kind;

    public DeferredAction(int index, Object target, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    public DeferredAction(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                AttachmentController controller = (AttachmentController) target;
                // Kind 0 puts a new EmptyAttachment at index in the controller and returns Unit,
                // so the caller gets no value from this action.
                controller.updateItemAt(index, new EmptyAttachment());
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 counter = (Function0) target;
                return CarouselStateKt.b(index, counter);
            }
            case 2: {
                StateHolder4 state = (StateHolder4) target;
                return CreateInvoiceComposableKt.invoiceItemAction(index, state);
            }
            case 3: {
                TextSelectionLayout layout = (TextSelectionLayout) target;
                return SelectionAdjustmentKt.a(layout, index);
            }
            // Every kind above 3 lands here, so target must then be a TimePickerModel or the cast
            // throws ClassCastException.
            default: {
                TimePickerModel state = (TimePickerModel) target;
                return TimePickerKt.g(index, state);
            }
        }
    }
}
