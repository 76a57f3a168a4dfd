package unnamed;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.ui.unit.Constraints;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.DateHeaderKt;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseContentKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;

public final class ComposableDispatch implements Function2 {

    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int changedFlags;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final int kind;

    public ComposableDispatch(Object arg0, Object arg1, Object arg2, Object arg3, int changedFlags, Object arg4, Object arg5, Object arg6, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    public ComposableDispatch(ComposableOwner owner, Object arg1, Object arg2, Boolean flag, Object arg3, Object arg4, Object arg5, int changedFlags) {
        this.kind = 0;
        this.arg0 = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg6 = flag;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags = changedFlags;
    }

    public ComposableDispatch(Object arg0, Object arg1, Function1 arg2, Function1 arg3,
                        Object arg4, Function1 arg5, ComposeStateHolder arg6,
                        int changedFlags, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg6 = this.arg6;
        Object arg0 = this.arg0;
        switch (kind) {
            case 0: {
                ComposableOwner owner = (ComposableOwner) arg0;
                int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags) | 1;
                Boolean flag = (Boolean) arg6;
                ComposerHandle composer = (ComposerHandle) p1;
                ((Integer) p2).intValue();
                owner.render(arg1, arg2, flag, arg3, arg4, arg5, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                String label = (String) arg0;
                String secondaryLabel = (String) arg1;
                Function1 firstCallback = (Function1) arg2;
                Function1 secondCallback = (Function1) arg3;
                DatePickerMode mode = (DatePickerMode) arg4;
                Function1 thirdCallback = (Function1) arg5;
                Function1 fourthCallback = (Function1) arg6;
                ComposerHandle composer = (ComposerHandle) p1;
                int changed = (Integer) p2;
                return DateHeaderKt.redrawDateHeader(label, secondaryLabel, firstCallback, secondCallback, mode, thirdCallback, fourthCallback, changedFlags, composer, changed);
            }
            case 2: {
                IncomeExpenseUiState uiState = (IncomeExpenseUiState) arg0;
                LazyPagingItems items = (LazyPagingItems) arg1;
                Function1 cb1 = (Function1) arg2;
                Function1 cb2 = (Function1) arg3;
                Function1 cb3 = (Function1) arg4;
                Function1 cb4 = (Function1) arg5;
                Function0 cb5 = (Function0) arg6;
                ComposerHandle composer = (ComposerHandle) p1;
                int extra = (Integer) p2;
                return IncomeExpenseContentKt.recomposeContent(
                        uiState, items, cb1, cb2, cb3, cb4, cb5, changedFlags, composer, extra
                );
            }
            case 3: {
                IncomeExpenseCategoryType type = (IncomeExpenseCategoryType) arg0;
                SheetHost parent = (SheetHost) arg1;
                ValueWithSetter entry = (ValueWithSetter) arg2;
                ValueWithSetter viewModel = (ValueWithSetter) arg3;
                ValueWithSetter snackbarHostState = (ValueWithSetter) arg4;
                ValueWithSetter coroutineScope = (ValueWithSetter) arg5;
                ValueWithSetter sheetState = (ValueWithSetter) arg6;
                ComposerHandle composer = (ComposerHandle) p1;
                return IncomeExpenseEasyCategoryBottomSheetKt.renderCategoryForm(type, parent, entry, viewModel, changedFlags, snackbarHostState, coroutineScope, sheetState, composer, (Integer) p2
                );
            }
            default: {
                WindowInsetsValues insetHolder = (WindowInsetsValues) arg0;
                Function2 shapeFactory = (Function2) arg1;
                Function2 colorsFactory = (Function2) arg2;
                Function2 cachedComponent = (Function2) arg3;
                Function2 scaffoldFactory = (Function2) arg4;
                _ScaffoldLayout$contentPadding$1$1_ contentPaddingFactory = (_ScaffoldLayout$contentPadding$1$1_) arg5;
                Function2 layoutFactory = (Function2) arg6;
                LayoutMeasurable measurePolicyFactory = (LayoutMeasurable) p1;
                Constraints layoutComponent = (Constraints) p2;
                return ScaffoldKt.e(insetHolder, shapeFactory, colorsFactory, cachedComponent, changedFlags, scaffoldFactory, contentPaddingFactory, layoutFactory, measurePolicyFactory, layoutComponent);
            }
        }
    }
}
