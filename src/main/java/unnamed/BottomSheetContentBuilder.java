/*
 * Composable content lambda serving two different bottom sheets, chosen by variant. Variant 0
 * renders the cheque passed-account selection content and variant 1 builds the PDF card of the
 * invoice loading dialog. The two constructors store their arguments in shared untyped slots, and
 * invoke casts each slot back to the type its renderer expects, adding the scope, composer and
 * changed flags it receives. A slot holds different things per variant, so read each slot together
 * with the constructor that filled it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.statusChange.presentation.chequePassedAccountSelectionBottomSheet.ChequePassedAccountSelectionBottomSheetKt;
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt;

public final class BottomSheetContentBuilder implements Function3 {

    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 like 1.
     */
    public final int variant;
    public final String title;
    public final boolean enabled;
    /**
     * firstArg through thirdCallback are untyped slots. For variant 0 they hold the account,
     * details string, paging items and callbacks; for variant 1 they hold the activity, PDF
     * source, surface content, callbacks and state holder.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final LambdaFunction firstCallback;
    public final Function1 onValueChange;
    public final Function1 onAction;
    public final LambdaFunction secondCallback;
    public final Object thirdCallback;

    /**
     * Variant 1: title holds pageCountText, firstArg the activity, secondArg the PDF and
     * thirdCallback the visibility state.
     */
    public BottomSheetContentBuilder(boolean enabled, PdfSource pdf, Function1 onValueChange, FragmentActivity activity, Function3 surfaceContent, Function3 onButtonClicked, Function1 onPageChanged, String pageCountText, Function1 currentPage, ValueWithSetter isVisibleState) {
        super();
        this.variant = 1;
        this.enabled = enabled;
        this.secondArg = pdf;
        this.onValueChange = onValueChange;
        this.firstArg = activity;
        this.thirdArg = surfaceContent;
        this.firstCallback = onButtonClicked;
        this.onAction = onPageChanged;
        this.title = pageCountText;
        this.secondCallback = currentPage;
        this.thirdCallback = isVisibleState;
    }

    /**
     * Variant 0: title is portName, and enabled takes the networkTransactionId flag. The two
     * Function0 arguments land in secondCallback and thirdCallback.
     */
    public BottomSheetContentBuilder(String portName, boolean networkTransactionId, BankAccountInfo recipientData, String transactionDetails, LazyPagingItems paginatedRequest, Function2 rawResponse, Function1 transactionDetail, Function1 onPageChanged, Function0 currentPage, Function0 isVisibleState) {
        super();
        this.variant = 0;
        this.title = portName;
        this.enabled = networkTransactionId;
        this.firstArg = recipientData;
        this.secondArg = transactionDetails;
        this.thirdArg = paginatedRequest;
        this.firstCallback = rawResponse;
        this.onValueChange = transactionDetail;
        this.onAction = onPageChanged;
        this.secondCallback = currentPage;
        this.thirdCallback = isVisibleState;
    }

    @Override  // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        int variant = this.variant;
        Object thirdCallback = this.thirdCallback;
        LambdaFunction secondCallback = this.secondCallback;
        LambdaFunction firstCallback = this.firstCallback;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        switch(variant) {
            case 0: {
                // changed arrives boxed and is unboxed to the int flags the composable takes. A
                // slot holding the wrong type fails here with ClassCastException.
                return ChequePassedAccountSelectionBottomSheetKt.renderBottomSheetContent(this.title, this.enabled, ((BankAccountInfo)firstArg), ((String)secondArg), ((LazyPagingItems)thirdArg), ((Function2)firstCallback), this.onValueChange, this.onAction, ((Function0)secondCallback), ((Function0)thirdCallback), ((ColumnWeightScope)scope), ((Composer)composer), ((int)(((Integer)changed))));
            }
            default: {
                return InvoiceLoadingStatusDialogKt.buildPdfCardContent(this.enabled, ((PdfSource)secondArg), this.onValueChange, ((FragmentActivity)firstArg), ((Function3)thirdArg), ((Function3)firstCallback), this.onAction, this.title, ((Function1)secondCallback), ((ValueWithSetter)thirdCallback), ((ColumnWeightScope)scope), ((Composer)composer), ((int)(((Integer)changed))));
            }
        }
    }
}
