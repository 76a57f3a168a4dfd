package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.list.presentation.components.LinkedChequeCardKt;
import net.galrevo.booking.cheque.selector.presentation.SpendChequeSheetKt;
import net.galrevo.booking.compose.components.datepicker.DateTextFieldKt;
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.DatePickerUtilsKt;
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.DayListKt;
import net.galrevo.booking.compose.theme.GalrevoSpacing;
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.ArchiveCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.AddNewProductComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerListKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel;
import net.galrevo.booking.ui.view.fragments.more.MoreScreenKt;
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment;

/**
 * One Function2 class serves many call sites. index selects the target function, and the five
 * slots hold different types per index, so each case casts them back. Building an instance with an
 * index that does not match its arguments fails with ClassCastException when invoked, not when
 * constructed.
 */
public final class ComposableLambdaWrapper2 implements Function2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The arguments come in a different order from the slots here: the second argument fills
     * fourth, and the fifth argument fills fifth. Cases 9 and 12 read fourth in second position to
     * match this constructor.
     */
    public ComposableLambdaWrapper2(Object obj, StateHolder4 fourthState, Object obj2, Object obj3, StateHolder4 fifthState, int i) {
        this.index = i;
        this.first = obj;
        this.fourth = fourthState;
        this.second = obj2;
        this.third = obj3;
        this.fifth = fifthState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // In the composable cases, obj and obj2 are passed straight through as the
                // ComposerHandle and the Integer.
                return AddNewProductComposableKt.composePurchasePriceSection((CurrencyUnit) this.first, (AddNewProductViewModel) this.second, (FocusHandler) this.third, (StateHolder4) this.fourth, (StateHolder4) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 1:
                return ArchiveCategoryBottomSheetKt.invokeArchiveCategoryBottomSheetBody((Function0) this.first, (Function0) this.second, (Long) this.third, (Long) this.fourth, (String) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 2:
                return CreateInvoiceComposableKt.createInvoiceContent((CreateInvoiceViewModel) this.first, (LaunchScope) this.second, (BringIntoViewHandle) this.third, (StateHolder4) this.fourth, (StateHolder4) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 3:
                return DateTextFieldKt.showShamsiDatePicker((ItemState) this.first, (ItemState) this.second, (ItemState) this.third, (Function3) this.fourth, (ValueWithSetter) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 4:
                // Case 4 is a drag handler, not a composable. obj is the pointer change and obj2
                // the drag amount as a Float.
                String str = (String) this.first;
                String str2 = (String) this.second;
                ValueWithSetter directionState = (ValueWithSetter) this.third;
                Function1 firstCallback = (Function1) this.fourth;
                Function1 secondCallback = (Function1) this.fifth;
                PointerEvent2 change = (PointerEvent2) obj;
                float dragAmount = ((Float) obj2).floatValue();
                // getClass() throws NullPointerException on a null change before any state is
                // touched.
                change.getClass();
                // Only drags beyond 10 in either direction act, and amounts from -10 to 10 are
                // ignored. A negative amount records Left and moves to the previous month. A
                // positive amount records Right and moves to the next month. The two branches
                // never both run.
                if (dragAmount < -10.0f) {
                    DayListKt.Days$lambda$3$3(directionState, SwipeDirection.Left);
                    DatePickerUtilsKt.previousMonth(str, str2, new CallbackDispatcher(7, firstCallback), new CallbackDispatcher(8, secondCallback));
                }
                if (dragAmount > 10.0f) {
                    DayListKt.Days$lambda$3$3(directionState, SwipeDirection.Right);
                    DatePickerUtilsKt.nextMonth(str, str2, new CallbackDispatcher(9, firstCallback), new CallbackDispatcher(10, secondCallback));
                }
                return Unit.INSTANCE;
            case 5:
                return IncomeExpenseEasyCategoryBottomSheetKt.renderCategoryItem((CategoryEntry) this.first, (Function1) this.second, (Function0) this.third, (Function1) this.fourth, (Function1) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 6:
                return LinkedChequeCardKt.LinkedChequeClickableCard((Function0) this.first, (Integer) this.second, (String) this.third, (String) this.fourth, (ChequeStatus2) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 7:
                return MoreScreenKt.moreMenuRow((PainterSource) this.first, (Function0) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 8:
                return PlatformDefaultTextContextMenuProviders_androidKt.e((Modifier) this.first, (ValueWithSetter) this.second, (Function2) this.third, (BasicTextContextMenuProvider) this.fourth, (Function0) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 9:
                return ProductRecordsFragment.composeSummaryContent((ProductRecordsFragment) this.first, (StateHolder4) this.fourth, (DecimalOverallStatusUiData) this.second, (ValueWithSetter) this.third, (StateHolder4) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 10:
                return SharedLiveBillsScreenKt.liveBillDetailSheet((SharedPartnerSummary3) this.first, (String) this.second, (LiveBillViewModel) this.third, (ValueWithSetter) this.fourth, (ValueWithSetter) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 11:
                return SharedPartnerListKt.buildTopBar((Function0) this.first, (Function0) this.second, (AppTypography) this.third, (ArchiveItemColors) this.fourth, (GalrevoSpacing) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            case 12:
                return SingleIncomeExpenseCategoryScreenKt.singleCategoryContent((IncomeExpenseRecordDetailViewModel) this.first, (StateHolder4) this.fourth, (Function1) this.second, (IncomeExpenseViewModel) this.third, (StateHolder4) this.fifth, (ComposerHandle) obj, (Integer) obj2);
            // Index 13 and any other unlisted index land here.
            default:
                return SpendChequeSheetKt.renderChequeRow((ChequeItem) this.first, (Function1) this.second, (ChequeListItem) this.third, (Function0) this.fourth, (Function1) this.fifth, (ComposerHandle) obj, (Integer) obj2);
        }
    }

    /**
     * Arguments map to slots in the same order they are given.
     */
    public ComposableLambdaWrapper2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
