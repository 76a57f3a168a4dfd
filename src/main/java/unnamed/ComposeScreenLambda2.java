/*
 * Adapts one three-argument function type to nineteen call targets. The kind fixed at construction
 * picks the target, which receives the three captured values plus the three call arguments. Most
 * targets are composable content blocks that take a scope, a ComposerScope and an Integer of
 * change flags. Cases 0, 3 and 6 and the default take channel, path-building, measuring and
 * gesture arguments instead. Everything is held as Object and cast per case, so a kind built with
 * values of the wrong types fails with ClassCastException only when invoke runs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.carousel.CarouselItemScopeImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.fragment.app.FragmentActivity;

import coil3.compose.SubcomposeAsyncImageKt;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;

import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorDialogKt;
import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorTextFiledKt;
import net.galrevo.booking.compose.components.drawingcanvas.CanvasControlsKt;
import net.galrevo.booking.compose.components.paymenttype.PaymentTypeBottomSheetKt;
import net.galrevo.booking.compose.ui.FilterBottomSheetKt;
import net.galrevo.booking.compose.ui.SearchBarKt;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySelectorKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseScreenKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PartnerSectionKt;
import net.galrevo.booking.ui.product_record.EnterProductScreenKt;
import net.galrevo.booking.ui.product_record.ExitProductScreenKt;
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel;
import net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ZoomableImageKt;
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavigationKt;
import net.galrevo.booking.ui.view.fragments.more.MoreScreenKt;

public final class ComposeScreenLambda2 implements Function3 {
    /**
     * Values 0 to 17 select a case in invoke; every other value, including negatives, reaches the
     * default gesture branch.
     */
    public final int kind;
    /**
     * What each captured slot holds depends on kind. For example, captured0 is a ScrollState for
     * kind 1 but a Function0 for kind 2.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;

    /**
     * Fixes kind 9. The map comes first in the parameter list but is stored in captured1, which is
     * where case 9 reads it; captured0 stays untyped.
     */
    public ComposeScreenLambda2(Map captured1, Object captured0, Function1 captured2) {
        this.kind = 9;
        this.captured1 = captured1;
        this.captured0 = captured0;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object captured0 = this.captured0;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        // The branches are independent: each casts only what its own target needs, and none falls
        // through.
        switch (kind) {
            case 0:
                {
                    // Channel branch: p1 must be a Throwable and p3 a CoroutineContext, while p2
                    // and captured0 are forwarded without a cast.
                    BufferedChannel channel = (BufferedChannel) captured1;
                    PendingSelect select = (PendingSelect) captured2;
                    Throwable error = (Throwable) p1;
                    CoroutineContext context = (CoroutineContext) p3;
                    return BufferedChannel.a(this.captured0, channel, select, error, p2, context);
                }
            case 1:
                // From this case on, apart from 3 and 6 and the default, p2 is the composer and p3
                // the Integer change flags.
                return CalculatorTextFiledKt.calculatorTextFieldContent((ScrollState) captured0,
                        (ValueWithSetter) captured1, (ValueWithSetter) captured2, (ContainerScope) p1,
                        (ComposerScope) p2, (Integer) p3);
            case 2:
                return CanvasControlsKt.canvasControlsContent((Function0) captured0, (Function0) captured1,
                        (Function0) captured2, (ContainerScope) p1, (ComposerScope) p2, (Integer) p3);
            case 3:
                // Geometry branch: the call arguments are a Path, a Size and a
                // LayoutDirectionValue rather than composer values.
                return CarouselItemScopeImpl.a((CarouselItemScopeImpl) captured0, (ItemShape) captured1,
                        (Density) captured2, (Path) p1, (Size) p2, (LayoutDirectionValue) p3);
            case 4:
                return ChequeSelectorDialogKt.chequeSelectorDialogContent((ScreenController) captured0,
                        (ImageVector) captured1, (String) captured2, (ContainerScope) p1, (ComposerScope) p2,
                        (Integer) p3);
            case 5:
                return CreateIncomeExpenseScreenKt.createIncomeExpenseContent((CreateIncomeExpenseState) captured0,
                        (FormActions) captured1, (FragmentActivity) captured2, (ContainerScope) p1,
                        (ComposerScope) p2, (Integer) p3);
            case 6:
                // Measuring branch: the arguments are a MeasureScope, the item to measure and its
                // Constraints.
                return DragHandleKt.f((HandleLayoutInfo) captured0, (StateHolder) captured1,
                        (ValueWithSetter) captured2, (MeasureScope) p1, (MeasurableItem) p2, (Constraints) p3);
            case 7:
                // The enter and exit product screens (cases 7 and 8) capture the same shape of
                // controller, view model and snackbar host state, and differ only in the screen
                // function called and the view model type.
                return EnterProductScreenKt.enterProductScreenContent((ScreenController) captured0,
                        (EnterProductViewModel) captured1, (SnackbarHostState) captured2, (ContentPadding) p1,
                        (ComposerScope) p2, (Integer) p3);
            case 8:
                return ExitProductScreenKt.exitProductScreenContent((ScreenController) captured0,
                        (ExitProductViewModel) captured1, (SnackbarHostState) captured2, (ContentPadding) p1,
                        (ComposerScope) p2, (Integer) p3);
            case 9:
                {
                    Map map = (Map) captured1;
                    Function1 function = (Function1) captured2;
                    FilterSheetScope scope = (FilterSheetScope) p1;
                    ComposerScope composer = (ComposerScope) p2;
                    // Unboxing throws a NullPointerException if p3 is null.
                    int changed = (Integer) p3;
                    // captured0 goes through without a cast, so the filter sheet receives whatever
                    // the kind-9 constructor was given.
                    return FilterBottomSheetKt.filterBottomSheetContent(map, this.captured0, function, scope,
                            composer, changed);
                }
            case 10:
                // Unlike case 9, this branch requires captured0 to be a Map and captured1 a List.
                return FilterBottomSheetKt.filterOptionsContent((Map) captured0, (List) captured1,
                        (Function1) captured2, (FilterSheetScope) p1, (ComposerScope) p2, (Integer) p3);
            case 11:
                return IncomeExpenseCategorySelectorKt.categorySelectorContent((CategorySelectorState) captured0,
                        (Function1) captured1, (IncomeExpenseCategoryType) captured2, (SelectorScope) p1,
                        (ComposerScope) p2, (Integer) p3);
            case 12:
                return MoreScreenKt.moreScreenItem((String) captured0, (Function0) captured1,
                        (StateHolder) captured2, (androidx.compose.foundation.lazy.a_2) p1, (ComposerScope) p2,
                        (Integer) p3);
            case 13:
                return PartnerSectionKt.partnerSectionContent((PartnerSectionState) captured0,
                        (FormActions) captured1, (Function1) captured2, (AnimatedVisibilityScope) p1,
                        (ComposerScope) p2, (Integer) p3);
            case 14:
                return PaymentTypeBottomSheetKt.paymentTypeItem((String) captured0, (ValueWithSetter) captured1,
                        (ValueWithSetter) captured2, (androidx.compose.foundation.lazy.a_2) p1, (ComposerScope) p2,
                        (Integer) p3);
            case 15:
                return SearchBarKt.searchBarContent((String) captured0, (Function1) captured1, (String) captured2,
                        (Function2) p1, (ComposerScope) p2, (Integer) p3);
            case 16:
                // p1 is a second NavigationEntry, separate from the one captured in captured0.
                return SharedPartnerNavigationKt.sharedPartnerEntryContent((NavigationEntry) captured0,
                        (Context) captured1, (SnapshotStateList) captured2, (NavigationEntry) p1,
                        (ComposerScope) p2, (Integer) p3);
            case 17:
                return SubcomposeAsyncImageKt.a((ImageSlotContent) captured0, (ImageSlotContent) captured1,
                        (ImageSlotContent) captured2, (ImageLoadScope) p1, (ComposerScope) p2, (Integer) p3);
            default:
                // Gesture branch: the arguments are a Float, an Offset and a Float, in that order.
                return ZoomableImageKt.onTransformGesture((ZoomScope) captured0, (ZoomScaleState) captured1,
                        (ValueWithSetter) captured2, (Float) p1, (Offset) p2, (Float) p3);
        }
    }

    /**
     * General constructor. The caller must pair kind with captured values whose types match that
     * case's casts, because nothing is checked until invoke runs.
     */
    public ComposeScreenLambda2(Object captured0, Object captured1, Object captured2, int kind) {
        this.kind = kind;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }
}
