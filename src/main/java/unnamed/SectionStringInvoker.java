/*
 * Text-change callback for two form sections, chosen by variant: 0 sends the new string to the
 * description section handler and any other value sends it to the purchase price handler. Both
 * handlers receive the same captured onChange function, coroutine scope and bring-into-view
 * parent, and invoke returns whatever the chosen handler returns.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.PurchasePriceSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DescriptionSectionKt;

public final class SectionStringInvoker implements Function1 {
	public final int variant;
	public final Function1 onChange;
	public final CoroutineScope state;
	public final BringIntoViewParent context;
	
	public SectionStringInvoker(Function1 function1, CoroutineScope scrollState, BringIntoViewParent context, int i) {
		this.variant = i;
		this.onChange = function1;
		this.state = scrollState;
		this.context = context;
	}
	
	@Override
	public final Object invoke(Object p0) {
		int variant = this.variant;
		BringIntoViewParent context = this.context;
		CoroutineScope state = this.state;
		Function1 onChange = this.onChange;
		// The argument is cast to String before dispatch, so a non-String input throws
		// ClassCastException in either variant.
		String text = (String) p0;
		switch (variant) {
			case 0:
				return DescriptionSectionKt.onDescriptionChanged(onChange, state, context, text);
			default:
				return PurchasePriceSectionKt.onAmountEntered(onChange, state, context, text);
		}
	}
}
