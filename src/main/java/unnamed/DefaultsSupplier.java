package unnamed;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.BottomAppBarDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import net.galrevo.booking.cheque.addedit.presentation.components.ChequeFormTopBarKt;
import net.galrevo.booking.cheque.list.presentation.ChequeListFragment;
import net.galrevo.booking.cheque.list.presentation.ChequeListScreenKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeFilterBottomSheetKt;
import net.galrevo.booking.cheque.list.presentation.qr.ChequeQrScannerScreenKt;
import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorDialogKt;
import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorItemKt;
import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorKt;
import net.galrevo.booking.cheque.statusChange.presentation.chequePassedAccountSelectionBottomSheet.ChequePassedAccountSelectionBottomSheetKt;
import net.galrevo.booking.compose.components.BottomSheetScreensKt;
import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorTextFiledKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.ChequeSectionKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.BiilDeatailBottomSheetKt;

public final class DefaultsSupplier implements Function0 {
    public final int selector;

    public DefaultsSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return BasicText_androidKt.b();
            }
            case 1: {
                return BiilDeatailBottomSheetKt.invokeNoOpLambda();
            }
            case 2: {
                return BottomAppBarDefaults.a();
            }
            case 3: {
                return new DiffCallbackHolder(new ItemDiffCallback3(4));
            }
            case 4: {
                return BottomSheetScreensKt.noopHeaderAction();
            }
            case 5: {
                return BottomSheetScreensKt.noopHeaderCancel();
            }
            case 6: {
                return BottomSheetScreensKt.noopAccountsAction();
            }
            case 7: {
                return BottomSheetScreensKt.noopAccountsCallback();
            }
            case 8: {
                return BottomSheetScreensKt.noopTransactionAction();
            }
            case 9: {
                return BottomSheetScreensKt.noopTransactionCallback();
            }
            case 10: {
                return CalculatorTextFiledKt.emptyAction();
            }
            case 11: {
                return CharDirectionality.a();
            }
            case 12: {
                return ChequeDetailBottomSheetKt.emptyUnitAction();
            }
            case 13: {
                return ChequeFilterBottomSheetKt.noOpAction();
            }
            case 14: {
                return ChequeFilterBottomSheetKt.noOpAction2();
            }
            case 15: {
                return ChequeFormTopBarKt.noOp();
            }
            case 16: {
                return ChequeListFragment.noOpUnit();
            }
            case 17: {
                return ChequeListScreenKt.emptyAction();
            }
            case 18: {
                return ChequeListScreenKt.emptyCallback();
            }
            case 19: {
                return ChequePassedAccountSelectionBottomSheetKt.noOpAction();
            }
            case 20: {
                return ChequePassedAccountSelectionBottomSheetKt.noOpNoArgAction();
            }
            case 21: {
                return ChequeQrScannerScreenKt.emptyUnitResult();
            }
            case 22: {
                return ChequeSectionKt.returnUnitOne();
            }
            case 23: {
                return ChequeSectionKt.returnUnitTwo();
            }
            case 24: {
                return ChequeSectionKt.returnUnitThree();
            }
            case 25: {
                return ChequeSelectorDialogKt.emptyCallbackZero();
            }
            case 26: {
                return ChequeSelectorDialogKt.emptyCallbackOne();
            }
            case 27: {
                return ChequeSelectorDialogKt.emptyCallbackTwo();
            }
            case 28: {
                return ChequeSelectorItemKt.doNothing();
            }
        }
        return ChequeSelectorKt.doNothing();
    }
}
