/*
 * Packs one of seventeen composable calls and its five captured arguments into a single Function2
 * that is later invoked with a Composer and an Integer. invoke switches on lambdaId, casts the
 * five Object slots back to the types the chosen function expects, and calls it with them, then
 * the two stored ints, the Composer and the unboxed Integer. Each case reads the slots in its own
 * order. Each constructor's parameter order is the argument order of the call it feeds, so it
 * places arguments in the slots that call reads. Constructors that take lambdaId as their last int
 * serve every case sharing that read order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.compose.NavHostKt;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.addedit.presentation.components.IssuerBankFieldKt;
import net.galrevo.booking.cheque.addedit.presentation.components.NationalCodeFieldKt;
import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorDialogKt;
import net.galrevo.booking.compose.components.BottomSheetScreensKt;
import net.galrevo.booking.compose.components.ChipsKt;
import net.galrevo.booking.compose.components.FilterOption;
import net.galrevo.booking.compose.components.FilterState;
import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorKeyboardKt;
import net.galrevo.booking.core.presentation.AttachmentViewModel;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IconPickerBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseBottomSheetHeaderKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.ArchiveCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseScreenKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryAnalyticHeaderKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillScreenKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel;

public final class ComposableLambda3 implements Function2 {
    /**
     * Selects the call that invoke makes: 0 to 15 each have a case, and every other value takes
     * the default branch.
     */
    public final int lambdaId;
    /**
     * The five slots have no fixed meaning; each case casts them to its own types, so what a slot
     * must hold depends on lambdaId.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * changed and changedFlags are passed through untouched, just before the Composer and the int
     * given to invoke.
     */
    public final int changed;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The locals are named by read order, not by slot: obj is second, obj2 fifth, obj3 third,
        // obj4 first and obj5 fourth. Keep this in mind when changing any case.
        int i = this.lambdaId;
        Object obj = this.second;
        Object obj2 = this.fifth;
        Object obj3 = this.third;
        Object obj4 = this.first;
        Object obj5 = this.fourth;
        switch (i) {
            // Passes fourth, first, second, third, fifth; cases 3 and 10 use the same order.
            case 0:
                String title = (String) obj5;
                Long id = (Long) obj4;
                Long kind = (Long) obj;
                Function0 onDismiss = (Function0) obj3;
                Function0 onSaved = (Function0) obj2;

                Composer $composer = (Composer) composerArg;
                int $changed = ((Integer) changedArg).intValue();
                return ArchiveCategoryBottomSheetKt.invokeArchiveCategoryBottomSheet(title, id, kind, onDismiss, onSaved, this.changed, this.changedFlags, $composer, $changed);
            // Passes fourth, first, third, fifth, second, the same order the default branch uses,
            // so third and fifth must hold Function0 values.
            case 1:
                Modifier modifier = (Modifier) obj5;
                FilterState state = (FilterState) obj4;
                Function0 onEdit = (Function0) obj3;
                Function0 onRemove = (Function0) obj2;
                Function1 toggleDefault = (Function1) obj;

                Composer $composer2 = (Composer) composerArg;
                int $changed2 = ((Integer) changedArg).intValue();
                return BottomSheetScreensKt.recomposeAccountsContent(modifier, state, onEdit, onRemove, toggleDefault, this.changed, this.changedFlags, $composer2, $changed2);
            // Passes first, fourth, second, third, fifth, the order shared with cases 5, 6 and 15;
            // here second must be an Integer.
            case 2:
                Modifier modifier2 = (Modifier) obj4;
                String symbol = (String) obj5;
                Integer status = (Integer) obj;
                Function0 onClick = (Function0) obj3;
                Function0 onCancel = (Function0) obj2;

                Composer $composer3 = (Composer) composerArg;
                int $changed3 = ((Integer) changedArg).intValue();
                return CalculatorKeyboardKt.recomposeBouncyKey(modifier2, symbol, status, onClick, onCancel, this.changed, this.changedFlags, $composer3, $changed3);
            case 3:
                Modifier modifier3 = (Modifier) obj5;
                Shape shape = (Shape) obj4;
                CardColors cardColors = (CardColors) obj;
                CardElevation cardElevation = (CardElevation) obj3;
                Function3 content = (Function3) obj2;

                Composer $composer4 = (Composer) composerArg;
                int $changed4 = ((Integer) changedArg).intValue();
                return CardKt.e(modifier3, shape, cardColors, cardElevation, content, this.changed, this.changedFlags, $composer4, $changed4);
            // Both first and second must be Modifiers here, since second is cast to Modifier as
            // tagOption.
            case 4:
                Modifier modifier4 = (Modifier) obj4;
                Modifier tagOption = (Modifier) obj;
                String iconDescription = (String) obj5;
                ImageVector iconVector = (ImageVector) obj2;
                Function0 action = (Function0) obj3;

                Composer $composer5 = (Composer) composerArg;
                int $changed5 = ((Integer) changedArg).intValue();
                return ChequeSelectorDialogKt.reinvokeChequeOptionCard(modifier4, tagOption, iconDescription, iconVector, action, this.changed, this.changedFlags, $composer5, $changed5);
            case 5:
                Modifier modifier5 = (Modifier) obj4;
                String label = (String) obj5;
                List options = (List) obj;
                FilterOption selected = (FilterOption) obj3;
                Function1 onSelect = (Function1) obj2;

                Composer $composer6 = (Composer) composerArg;
                int $changed6 = ((Integer) changedArg).intValue();
                return ChipsKt.bsSingleSelectRestart(modifier5, label, options, selected, onSelect, this.changed, this.changedFlags, $composer6, $changed6);
            case 6:
                Modifier modifier6 = (Modifier) obj4;
                String label2 = (String) obj5;
                List options2 = (List) obj;
                List selectedKeys = (List) obj3;
                Function1 onSelected = (Function1) obj2;

                Composer $composer7 = (Composer) composerArg;
                int $changed7 = ((Integer) changedArg).intValue();
                return ChipsKt.bsChipsMultiSelectRestart(modifier6, label2, options2, selectedKeys, onSelected, this.changed, this.changedFlags, $composer7, $changed7);
            // Passes fourth, third, first, second, fifth, so the position provider must sit in
            // fourth and the modifier in first.
            case 7:
                PopupPositionProvider positionProvider = (PopupPositionProvider) obj5;
                Function0 onDismissRequest = (Function0) obj3;
                Modifier modifier7 = (Modifier) obj4;
                ContextMenuState state2 = (ContextMenuState) obj;
                Function1 items = (Function1) obj2;

                Composer $composer8 = (Composer) composerArg;
                int $changed8 = ((Integer) changedArg).intValue();
                return ContextMenuUiKt.g(positionProvider, onDismissRequest, modifier7, state2, items, this.changed, this.changedFlags, $composer8, $changed8);
            // Reads the slots in plain order, first to fifth; second must be a CreateBillViewModel
            // and fourth a String.
            case 8:
                Modifier modifier8 = (Modifier) obj4;
                CreateBillViewModel vm = (CreateBillViewModel) obj;
                AttachmentViewModel attachmentViewModel = (AttachmentViewModel) obj3;
                String bookId = (String) obj5;
                Function3 main = (Function3) obj2;
                Composer $composer9 = (Composer) composerArg;
                int $changed9 = ((Integer) changedArg).intValue();
                return CreateBillScreenKt.CreateBillScreenRestart(modifier8, vm, attachmentViewModel, bookId, main, this.changed, this.changedFlags, $composer9, $changed9);
            // Also reads the slots in plain order, but second is cast to AttachmentViewModel and
            // fifth to String. The same slot layout therefore serves case 8 and case 9 only when
            // the run-time types fit each one.
            case 9:
                CreateIncomeExpenseViewModel vm2 = (CreateIncomeExpenseViewModel) obj4;
                AttachmentViewModel attach = (AttachmentViewModel) obj;
                LazyPagingItems chequesToSelect = (LazyPagingItems) obj3;
                String bookId2 = (String) obj5;
                String selectedChequeId = (String) obj2;
                Composer $composer10 = (Composer) composerArg;
                int $changed10 = ((Integer) changedArg).intValue();
                return CreateIncomeExpenseScreenKt.restartCreateIncomeExpenseScreen(vm2, attach, chequesToSelect, bookId2, selectedChequeId, this.changed, this.changedFlags, $composer10, $changed10);
            case 10:
                Modifier modifier9 = (Modifier) obj5;
                DpSizeTriple sizeTri = (DpSizeTriple) obj4;
                DragHandleColors action2 = (DragHandleColors) obj;
                DragHandleShapes radius = (DragHandleShapes) obj3;
                InteractionSource interactions = (InteractionSource) obj2;

                Composer $composer11 = (Composer) composerArg;
                int $changed11 = ((Integer) changedArg).intValue();
                return DragHandleKt.g(modifier9, sizeTri, action2, radius, interactions, this.changed, this.changedFlags, $composer11, $changed11);
            // Passes fourth, first, third, second, fifth: the icon List in fourth, the category
            // type in second and the CategoryItem in fifth.
            case 11:
                List icons = (List) obj5;
                Function1 onselect = (Function1) obj4;
                Function0 onBackFromIconPicker = (Function0) obj3;
                IncomeExpenseCategoryType categoryType = (IncomeExpenseCategoryType) obj;
                CategoryItem category = (CategoryItem) obj2;

                Composer $composer12 = (Composer) composerArg;
                int $changed12 = ((Integer) changedArg).intValue();
                return IconPickerBottomSheetKt.rebuildIconPickerBottomSheet(icons, onselect, onBackFromIconPicker, categoryType, category, this.changed, this.changedFlags, $composer12, $changed12);
            // All three non-callback slots (fourth, first, second) are cast to String, and the two
            // Function0 values come from third and fifth.
            case 12:
                String titleText = (String) obj5;
                Function0 onBackClick = (Function0) obj3;
                Function0 onSaveClick = (Function0) obj2;
                String canEdit = (String) obj4;
                String saveButtonText = (String) obj;

                Composer $composer13 = (Composer) composerArg;
                int $changed13 = ((Integer) changedArg).intValue();
                return IncomeExpenseBottomSheetHeaderKt.recomposeBottomSheetHeader(titleText, onBackClick, onSaveClick, canEdit, saveButtonText, this.changed, this.changedFlags, $composer13, $changed13);
            // Passes first, third, fourth, second, fifth, so the Modifier here comes from second
            // rather than first.
            case 13:
                BankModel bank = (BankModel) obj4;
                Function0 onConsumed = (Function0) obj3;
                String itemIssuerBank = (String) obj5;
                Modifier modifier10 = (Modifier) obj;
                Function1 onValueChange = (Function1) obj2;

                Composer $composer14 = (Composer) composerArg;
                int $changed14 = ((Integer) changedArg).intValue();
                return IssuerBankFieldKt.invokeIssuerBankField(bank, onConsumed, itemIssuerBank, modifier10, onValueChange, this.changed, this.changedFlags, $composer14, $changed14);
            // Passes fourth, first, second, fifth, third; the three text values are Strings and
            // the callbacks sit in fifth and third.
            case 14:
                String value = (String) obj5;
                String label3 = (String) obj4;
                String errorText = (String) obj;
                Function1 onValueChanged = (Function1) obj2;
                Function0 onDoneClicked = (Function0) obj3;

                Composer $composer15 = (Composer) composerArg;
                int $changed15 = ((Integer) changedArg).intValue();
                return NationalCodeFieldKt.invokeNationalCodeField(value, label3, errorText, onValueChanged, onDoneClicked, this.changed, this.changedFlags, $composer15, $changed15);
            case 15:
                NavController2 navController = (NavController2) obj4;
                String start = (String) obj5;
                Modifier modifier11 = (Modifier) obj;
                String backStackEntryId = (String) obj3;
                Function1 routeId = (Function1) obj2;

                Composer $composer16 = (Composer) composerArg;
                int $changed16 = ((Integer) changedArg).intValue();
                return NavHostKt.m(navController, start, modifier11, backStackEntryId, routeId, this.changed, this.changedFlags, $composer16, $changed16);
            // Taken for any lambdaId outside 0 to 15; it reads the slots in case 1's order, with
            // the Modifier taken from second.
            default:
                CategoryAnalyticData data = (CategoryAnalyticData) obj5;
                Function1 userId = (Function1) obj4;
                Function0 seconds = (Function0) obj3;
                Function0 nanos = (Function0) obj2;
                Modifier type = (Modifier) obj;

                Composer $composer17 = (Composer) composerArg;
                int $changed17 = ((Integer) changedArg).intValue();
                return SingleCategoryAnalyticHeaderKt.recomposeSingleCategoryAnalyticHeader(data, userId, seconds, nanos, type, this.changed, this.changedFlags, $composer17, $changed17);
        }
    }

    /**
     * Fixes lambdaId at 13. The BankModel goes to first, the Modifier to second and the String to
     * fourth, which is where case 13 reads them.
     */
    public ComposableLambda3(BankModel bankModel, Function0 function0, String str, Modifier modifier2, Function1 function1, int i, int i2) {
        // The Function0 goes to third and the Function1 to fifth, where case 13 reads onConsumed
        // and onValueChange.
        this.lambdaId = 13;
        this.first = bankModel;
        this.third = function0;
        this.fourth = str;
        this.second = modifier2;
        this.fifth = function1;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Takes lambdaId last and stores the arguments in plain slot order, first to fifth, which is
     * the order cases 8 and 9 read.
     */
    public ComposableLambda3(Object obj, ViewModel viewModel, Object obj2, String str, Object obj3, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.first = obj;
        this.second = viewModel;
        this.third = obj2;
        this.fourth = str;
        this.fifth = obj3;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Takes lambdaId last; arguments go to first, fourth, second, third and fifth, the order cases
     * 2, 5, 6 and 15 pass on.
     */
    public ComposableLambda3(Object obj, String str, Object obj2, Object obj3, ComposeStateHolder composeStateHolder, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.first = obj;
        this.fourth = str;
        this.second = obj2;
        this.third = obj3;
        this.fifth = composeStateHolder;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Takes lambdaId last; arguments go to fourth, first, second, third and fifth, the order cases
     * 0, 3 and 10 pass on.
     */
    public ComposableLambda3(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.fourth = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fifth = obj5;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Takes lambdaId last; arguments go to fourth, first, third, fifth and second, the order case
     * 1 and the default branch pass on, with both Function0 values landing in third and fifth.
     */
    public ComposableLambda3(Object obj, Object obj2, Function0 function0, Function0 function02, Object obj3, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.fourth = obj;
        this.first = obj2;
        this.third = function0;
        this.fifth = function02;
        this.second = obj3;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Fixes lambdaId at 14; the three Strings go to fourth, first and second as case 14 reads
     * them.
     */
    public ComposableLambda3(String str, String str2, String str3, Function1 function1, Function0 function0, int i, int i2) {
        this.lambdaId = 14;
        this.fourth = str;
        this.first = str2;
        this.second = str3;
        this.fifth = function1;
        this.third = function0;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Fixes lambdaId at 12; its parameter order equals the argument order case 12 passes on.
     */
    public ComposableLambda3(String str, Function0 function0, Function0 function02, String str2, String str3, int i, int i2) {
        this.lambdaId = 12;
        this.fourth = str;
        this.third = function0;
        this.fifth = function02;
        this.first = str2;
        this.second = str3;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Fixes lambdaId at 11; its parameter order equals the argument order case 11 passes on.
     */
    public ComposableLambda3(List list, Function1 function1, Function0 function0, IncomeExpenseCategoryType incomeExpenseCategoryType, CategoryItem categoryItem, int i, int i2) {
        this.lambdaId = 11;
        this.fourth = list;
        this.first = function1;
        this.third = function0;
        this.second = incomeExpenseCategoryType;
        this.fifth = categoryItem;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Fixes lambdaId at 4; the ImageVector goes to fifth and the Function0 to third, matching case
     * 4.
     */
    public ComposableLambda3(Modifier modifier2, Modifier modifier22, String str, ImageVector imageVector, Function0 function0, int i, int i2) {
        this.lambdaId = 4;
        this.first = modifier2;
        this.second = modifier22;
        this.fourth = str;
        this.fifth = imageVector;
        this.third = function0;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Fixes lambdaId at 7; the provider goes to fourth and the Modifier to first, matching case 7.
     */
    public ComposableLambda3(PopupPositionProvider popupPositionProvider, Function0 function0, Modifier modifier2, ContextMenuState contextMenuState, Function1 function1, int i, int i2) {
        this.lambdaId = 7;
        this.fourth = popupPositionProvider;
        this.third = function0;
        this.first = modifier2;
        this.second = contextMenuState;
        this.fifth = function1;
        this.changed = i;
        this.changedFlags = i2;
    }
}
