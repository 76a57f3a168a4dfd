/*
 * A two-argument Compose callback with eight untyped slots and two ints. Together with the
 * Composer and the int it receives, it forwards them to one of five composable functions chosen by
 * mode. Each mode reads the slots as different types. Mode 0 targets the archived bank accounts
 * content, 1 the category bottom sheet, 2 NavHostKt.l, 3 the single category screen, and any other
 * mode WideNavigationRailKt.g. One constructor fixes mode 1, one fixes mode 3, and a general one
 * takes the mode as its last argument. No slot changes after construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.navigation.NavGraph;
import androidx.navigation.compose.NavHostKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.CreateIncomeExpenseCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel;
import net.galrevo.booking.ui.view.compose.BankAccountsArchivedScreenKt;

public final class ScreenContentLambda2 implements Function2 {

    public final int mode;
    /**
     * Slot names fit mode 1 only; other modes store unrelated values here. Read each slot through
     * the cast its mode applies in invoke.
     */
    public final Object modifier;
    public final Object onAction;
    public final Object content;
    public final Object title;
    public final Object onValueChange;
    public final Object subtitle;
    public final Object onBack;
    public final Object items;
    /**
     * flagsA and flagsB go unchanged to every target as its two int arguments just before the
     * Composer.
     */
    public final int flagsA;
    public final int flagsB;

    public ScreenContentLambda2(final Modifier modifier2, final Function0 function0, final Function3 function3, final String str, final String str2, final Function1 function1, final Function0 function02, final List list, final int i, final int i2) {
        // Slots follow the mode-1 call in invoke. The two Strings are read from title and
        // subtitle, and the Function1 from onValueChange.
        this.mode = 1;
        this.modifier = modifier2;
        this.onAction = function0;
        this.content = function3;
        this.title = str;
        this.subtitle = str2;
        this.onValueChange = function1;
        this.onBack = function02;
        this.items = list;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Object items = this.items;
        Object onBack = this.onBack;
        Object subtitle = this.subtitle;
        Object onValueChange = this.onValueChange;
        Object title = this.title;
        Object content = this.content;
        Object onAction = this.onAction;
        Object modifier = this.modifier;
        switch (mode) {
            case 0:
                // Mode 0 reads title as a StateFlowSource and onValueChange, subtitle, onBack and
                // items as Function1. The general constructor types onValueChange and items as
                // ModifierHolder, so those objects must also implement Function1.
                return BankAccountsArchivedScreenKt.archivedAccountsContent((BillFlow) modifier, (BillFlow) onAction, (BillFlow) content, (StateFlowSource) title, (Function1) onValueChange, (Function1) subtitle, (Function1) onBack, (Function1) items, this.flagsA, this.flagsB, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CreateIncomeExpenseCategoryBottomSheetKt.categoryBottomSheetContent((Modifier) modifier, (Function0) onAction, (Function3) content, (String) title, (String) subtitle, (Function1) onValueChange, (Function0) onBack, (List) items, this.flagsA, this.flagsB, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // Mode 2 reads modifier as a NavController2, onAction as a NavGraph and content as
                // a Modifier. The slot names carry no meaning here.
                return NavHostKt.l((NavController2) modifier, (NavGraph) onAction, (Modifier) content, (AlignmentCompanion) title, (Function1) onValueChange, (Function1) subtitle, (Function1) onBack, (Function1) items, this.flagsA, this.flagsB, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Mode 3 reads title as a Function2, onBack as a Modifier and items as a
                // Function0, matching how the mode-3 constructor stores them. A change on one side
                // needs the same change on the other.
                return SingleIncomeExpenseCategoryScreenKt.singleCategoryScreenContent((SingleIncomeExpenseCategoryViewModel) modifier, (IncomeExpenseViewModel) onAction, (IncomeExpenseRecordDetailViewModel) content, (Function1) onValueChange, (Function1) subtitle, (Function2) title, (Modifier) onBack, (Function0) items, this.flagsA, this.flagsB, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached for every mode other than 0 to 3, for example any other number given to
                // the general constructor.
                return WideNavigationRailKt.g((Modifier) modifier, (Collapsible) onAction, (ChipBorder) content, (WideNavigationRailColors) title, (Function2) onValueChange, (ScaffoldState) subtitle, (Arrangement.Vertical) onBack, (Function2) items, this.flagsA, this.flagsB, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Parameter order equals the argument order in invoke for modes 0, 2 and the default, so each
     * value is stored in the slot it is read from.
     */
    public ScreenContentLambda2(Object modifier, Object onAction, Object content, Object title, ModifierHolder onValueChange, final Object subtitle, final Object onBack, final ModifierHolder items, final int i, final int i2, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.onAction = onAction;
        this.content = content;
        this.title = title;
        this.onValueChange = onValueChange;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.items = items;
        this.flagsA = i;
        this.flagsB = i2;
    }

    /**
     * The two Function1 values go to onValueChange and then subtitle, the order in which the
     * mode-3 call reads them.
     */
    public ScreenContentLambda2(final SingleIncomeExpenseCategoryViewModel singleIncomeExpenseCategoryViewModel, final IncomeExpenseViewModel incomeExpenseViewModel, final IncomeExpenseRecordDetailViewModel incomeExpenseRecordDetailViewModel, final Function1 function1, final Function1 function2, final Function2 function3, final Modifier modifier2, final Function0 function0, final int i, final int i2) {
        this.mode = 3;
        this.modifier = singleIncomeExpenseCategoryViewModel;
        this.onAction = incomeExpenseViewModel;
        this.content = incomeExpenseRecordDetailViewModel;
        this.onValueChange = function1;
        this.subtitle = function2;
        this.title = function3;
        this.onBack = modifier2;
        this.items = function0;
        this.flagsA = i;
        this.flagsB = i2;
    }
}
