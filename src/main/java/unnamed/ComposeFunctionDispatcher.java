package unnamed;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.RoomDatabases.SealedDueDateRange;
import net.galrevo.booking.RoomDatabases.SealedIssueDateRange;
import net.galrevo.booking.cheque.addedit.presentation.components.ChequeFormTopBarKt;
import net.galrevo.booking.cheque.list.presentation.ChequeListScreenKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeFilterBottomSheetKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeListItemKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeSpentSheetItemKt;
import net.galrevo.booking.cheque.list.presentation.qr.ChequeQrScannerScreenKt;
import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorKt;
import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent.ChequeSpentBottomSheetKt;
import net.galrevo.booking.cheque.statusChange.presentation.chequePassedAccountSelectionBottomSheet.ChequePassedAccountSelectionBottomSheetKt;
import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorKeyboardKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.ChequeSectionKt;

public final class ComposeFunctionDispatcher implements Function1 {
    public final int kind;

    public ComposeFunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CalculatorKeyboardKt.ignoreKeyClick$lambda$2((String) obj);
            case 1:
                return CalculatorKeyboardKt.ignoreKeyLongPress$lambda$4((String) obj);
            case 2:
                return CarouselKt.h((FieldSetter) obj);
            case 3:
                return CarouselKt.k((FieldSetter) obj);
            case 4:
                return CarouselKt.f((Placeable.PlacementScope) obj);
            case 5:
                List pagerValues = (List) obj;
                Object page = pagerValues.get(0);
                int intValue = ((Integer) page).intValue();
                Object pageOffset = pagerValues.get(1);
                return new RestoredPagerState(intValue, ((Float) pageOffset).floatValue(), new SavedPageCount(pagerValues, 0));
            case 6:
                List carouselValues = (List) obj;
                Object companion = RestoredCarouselState.companion;
                Object item = carouselValues.get(0);
                int itemIndex = ((Integer) item).intValue();
                Object itemOffset = carouselValues.get(1);
                return new RestoredCarouselState(itemIndex, ((Float) itemOffset).floatValue(), new SavedPageCount(carouselValues, 1));
            case 7:
                return ChequeDetailBottomSheetKt.ignoreParam$lambda$1((UIState) obj);
            case 8:
                return ChequeDetailBottomSheetKt.acceptStatus$lambda$3((ChequeStatus2) obj);
            case 9:
                return ChequeFilterBottomSheetKt.chipLabelOf$lambda$23((Object) obj);
            case 10:
                return ChequeFilterBottomSheetKt.getDueDateRangeTitle$lambda$22((SealedDueDateRange) obj);
            case 11:
                return ChequeFilterBottomSheetKt.getFilterOptionLabel$lambda$32((FilterItem) obj);
            case 12:
                return ChequeFilterBottomSheetKt.getSortOrderLabel$lambda$25((TransactionSortOrder) obj);
            case 13:
                return ChequeFilterBottomSheetKt.getIssueDateRangeTitle$lambda$21((SealedIssueDateRange) obj);
            case 14:
                return ChequeFormTopBarKt.noOpWith$lambda$9((ChequeFormAction) obj);
            case 15:
                return ChequeListItemKt.ignoreString$lambda$32((String) obj);
            case 16:
                return ChequeListItemKt.ignoreEvent$lambda$31((ChequeListItem) obj);
            case 17:
                return ChequeListScreenKt.ignoreTitle$lambda$34((String) obj);
            case 18:
                return ChequeListScreenKt.ignoreCheque$lambda$33((ChequeListItem) obj);
            case 19:
                return ChequeListScreenKt.ignoreText$lambda$32((String) obj);
            case 20:
                return ChequePassedAccountSelectionBottomSheetKt.noOpAccountCallback$lambda$3((BankAccountInfo) obj);
            case 21:
                return ChequePassedAccountSelectionBottomSheetKt.noOpStringCallback$lambda$2((String) obj);
            case 22:
                return ChequeQrScannerScreenKt.drawScannerCorners$lambda$25((DrawScope) obj);
            case 23:
                return ChequeSectionKt.acceptString$lambda$34((String) obj);
            case 24:
                return ChequeSelectorKt.buildSlideTransform$lambda$31((AnimatedTransitionState) obj);
            case 25:
                return ChequeSelectorKt.ignoreText$lambda$31((String) obj);
            case 26:
                return ChequeSelectorKt.ignoreChequeInfo$lambda$33((Cheque) obj);
            case 27:
                return ChequeSpentBottomSheetKt.ignoreFlag$lambda$1((Boolean) obj);
            case 28:
                return ChequeSpentBottomSheetKt.ignoreOtherFlag$lambda$3((Boolean) obj);
            default:
                return ChequeSpentSheetItemKt.noOpChequeText$lambda$21((String) obj);
        }
    }
}
