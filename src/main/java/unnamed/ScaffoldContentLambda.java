/*
 * Captures a coroutine scope, a focus handler, a drawer state and a value-with-setter. When
 * invoked with a content scope, a composer and a change mask, it replays one of three screen
 * content composables. Kind 0 builds the create invoice scaffold content, kind 1 the onboarding
 * invoice column content and every other kind the onboarding row content. All three pass the four
 * captured values first, in the same order.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.DrawerState;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceScreenKt;

/**
 * Lambda adapter for scaffold content functions.
 * Passes the captured state and the content scope to the chosen composable.
 */
public final class ScaffoldContentLambda implements Function3 {
    public final CoroutineScope navigator;
    public final FocusHandler content;
    public final DrawerState drawerState;
    public final ValueWithSetter drawerScope;
    public final int kind;

    public ScaffoldContentLambda(
            CoroutineScope navigator,
            FocusHandler content,
            DrawerState drawerState,
            ValueWithSetter drawerScope,
            int kind
    ) {
        this.kind = kind;
        this.navigator = navigator;
        this.content = content;
        this.drawerState = drawerState;
        this.drawerScope = drawerScope;
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        switch (kind) {
            case 0: {
                RowContentScope scope = (RowContentScope) p1;
                return CreateInvoiceScreenKt.createInvoiceScaffoldContent(navigator, content, drawerState, drawerScope, scope, (ComposerHandle) composer, ((Integer) changed).intValue());
            }
            case 1: {
                ColumnWeightScope scope = (ColumnWeightScope) p1;
                return OnBoardingInvoiceScreenKt.onBoardingInvoiceColumnContent(navigator, content, drawerState, drawerScope, scope, (ComposerHandle) composer, ((Integer) changed).intValue());
            }
            default: {
                RowContentScope scope = (RowContentScope) p1;
                return OnBoardingInvoiceScreenKt.onBoardingInvoiceRowContent(navigator, content, drawerState, drawerScope, scope, (ComposerHandle) composer, ((Integer) changed).intValue());
            }
        }
    }
}
