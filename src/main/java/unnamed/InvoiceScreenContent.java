/*
 * Composable lambda that draws drawer content for one of two invoice screens, chosen by kind. Kind
 * 0 goes to CreateInvoiceScreenKt.invoiceDrawerContent, and any other value goes to
 * OnBoardingInvoiceScreenKt.onBoardingDrawerContent. Each receives the captured scope, the
 * DrawerState, the composer and the change flags.
 */
package unnamed;

import androidx.compose.material3.DrawerState;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceScreenKt;

public final class InvoiceScreenContent implements Function2
{
	public final int kind;
	public final ScreenScope host;
	public final DrawerState drawerState;

	public InvoiceScreenContent(final ScreenScope host, final DrawerState drawerState, final int kind)
	{
		this.kind = kind;
		this.host = host;
		this.drawerState = drawerState;
	}

	@Override
	public final Object invoke(final Object composer, final Object changed)
	{
		final ComposeContext context = (ComposeContext) composer;
		// The second argument is unboxed as an Integer, so a null or non-Integer value fails here
		// before either screen is called.
		final int changedFlags = (Integer) changed;
		switch (kind)
		{
			case 0:
				return CreateInvoiceScreenKt.invoiceDrawerContent(host, drawerState, context, changedFlags);
			default:
				return OnBoardingInvoiceScreenKt.onBoardingDrawerContent(host, drawerState, context, changedFlags);
		}
	}
}
