/*
 * One Function3 class serves many call sites: the constructor stores a captured target and a kind
 * number, and invoke switches on the kind to hand the target and the three arguments, each cast to
 * that case's types, to one static helper or to an inline body. Kinds 2, 3, 4 and 14 share one
 * inline shape that runs the shared text-change handling and then clears the error on the sheet's
 * bound input layout. Kind 16 is an inline composable body for movable content. Any kind other
 * than 0 to 28 reaches the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import android.text.TextWatcher;
import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Constraints;
import androidx.navigation.serialization.RouteBuilder;
import androidx.navigation.serialization.RouteSerializerKt;
import androidx.navigation3.runtime.SavedStateNavEntryDecoratorKt;
import androidx.navigation3.ui.SceneSetupNavEntryDecoratorKt;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeStatusCardsKt;
import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorKt;
import net.galrevo.booking.cheque.statusChange.presentation.changeChequeStatus.ChequeStatusBottomSheetKt;
import net.galrevo.booking.compose.components.itemselector.partnerSelector.PartnerSelectorItemKt;
import net.galrevo.booking.compose.components.itemselector.productSelector.ProductSelectorItemKt;
import net.galrevo.booking.compose.components.paymenttype.PaymentTypeSelectorKt;
import net.galrevo.booking.compose.ui.LoadingStatusDialogKt;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseScreenKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.animation.SlideAnimationKt;
import net.galrevo.booking.ui.view.compose.ReferralScreenKt;
import net.galrevo.booking.ui.view.dialog.BankCreationBottomSheet;
import net.galrevo.booking.ui.view.dialog.BottomSheetPriceInput;
import net.galrevo.booking.ui.view.dialog.BottomSheetRecordAmount;
import net.galrevo.booking.ui.view.dialog.BottomSheetRecordUnitPrice;
import net.galrevo.booking.ui.view.dialog.EditInvoiceRecordBottomSheet;
import net.galrevo.booking.ui.view.dialog.InitialBalanceBottomSheet;
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

public final class DispatchFunction3 implements Function3 {
    /**
     * Set at construction and never changed, so an instance always runs the same branch; values
     * outside 0 to 28 take the default branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; its runtime type must match what that branch casts it to, or
     * invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public DispatchFunction3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int k = this.kind;
        Unit unit = Unit.INSTANCE;
        Object t = this.target;
        switch (k) {
            case 0:
                // Kind 0: the target with a MeasureScope, a Measurable and Constraints, the shape
                // of a layout measure callback.
                return AppBarKt.b((NestedScrollConnection) t, (MeasureScope) p0, (Measurable) p1, (Constraints) p2);
            case 1:
                // Kind 1: the bank creation sheet's text-change lambda, given the view, the
                // watcher and the text.
                return BankCreationBottomSheet.clearErrorOnTextChange$lambda$7((BankCreationBottomSheet) t, (View) p0, (TextWatcher) p1, (String) p2);
            case 2: {
                // Kinds 2, 3 and 4 differ only in the sheet type whose binding supplies
                // inputLayout; kind 14 has the same shape but uses recordInputLayout.
                BottomSheetPriceInput input = (BottomSheetPriceInput) t;
                View view = (View) p0;
                // The shared handling runs first, then the error on the input layout is cleared
                // for the same view.
                TextChangeHelpers.handleTextChange(view, (TextWatcher) p1, (String) p2);
                // The view is cast to TextInputEditText here, so these kinds work only with that
                // widget.
                CommonExtensionsKt.removeErrorOnTextChange((TextInputEditText) view, input.getBinding().inputLayout);
                return unit;
            }
            case 3: {
                BottomSheetRecordAmount amount = (BottomSheetRecordAmount) t;
                View view = (View) p0;
                TextChangeHelpers.handleTextChange(view, (TextWatcher) p1, (String) p2);
                CommonExtensionsKt.removeErrorOnTextChange((TextInputEditText) view, amount.getBinding().inputLayout);
                return unit;
            }
            case 4: {
                BottomSheetRecordUnitPrice price = (BottomSheetRecordUnitPrice) t;
                View view = (View) p0;
                TextChangeHelpers.handleTextChange(view, (TextWatcher) p1, (String) p2);
                CommonExtensionsKt.removeErrorOnTextChange((TextInputEditText) view, price.getBinding().inputLayout);
                return unit;
            }
            case 5:
                // Kind 5: select callback for a BufferedChannel; p1 and p2 pass through uncast, so
                // their types are left to BufferedChannel.b.
                return BufferedChannel.b((BufferedChannel) t, (SelectInstance) p0, p1, p2);
            case 6:
                // Kinds 6 to 9, 15, 18 to 22, 24 to 26 and 28 share one composable shape: captured
                // data, a scope or item, the Composer and the Integer changed flags.
                return ChequeDetailBottomSheetKt.attachmentsSectionContent$lambda$19((ChequeDetailData) t, (ColumnWeightScope) p0, (Composer) p1, (Integer) p2);
            case 7:
                return ChequeSelectorKt.renderChequeDetails$lambda$8((List) t, (Cheque) p0, (Composer) p1, (Integer) p2);
            case 8:
                return ChequeStatusBottomSheetKt.invokeStatusButtonContent$lambda$19((ChequeStatus2) t, (RowScope) p0, (Composer) p1, (Integer) p2);
            case 9:
                return ChequeStatusCardsKt.invokeCardContentLambda((ChequeStatusCardData) t, (ColumnWeightScope) p0, (Composer) p1, (Integer) p2);
            case 10:
                // Kind 10 and the default branch both take two Integers and a Boolean along with
                // their modifier node.
                return CoreTextFieldSemanticsModifierNode.e((CoreTextFieldSemanticsModifierNode) t, (Integer) p0, (Integer) p1, (Boolean) p2);
            case 11:
                return EditInvoiceRecordBottomSheet.onTextChangedRemoveError$lambda$2((EditInvoiceRecordBottomSheet) t, (View) p0, (TextWatcher) p1, (String) p2);
            case 12:
                return IncomeExpenseScreenKt.onCreateCategory$lambda$10((IncomeExpenseViewModel) t, (String) p0, (IncomeExpenseCategoryType) p1, (String) p2);
            case 13:
                return InitialBalanceBottomSheet.onAmountTextChanged((InitialBalanceBottomSheet) t, (View) p0, (TextWatcher) p1, (String) p2);
            case 14: {
                InvoiceRecordBottomSheet sheet = (InvoiceRecordBottomSheet) t;
                View view = (View) p0;
                TextChangeHelpers.handleTextChange(view, (TextWatcher) p1, (String) p2);
                CommonExtensionsKt.removeErrorOnTextChange((TextInputEditText) view, sheet.getBinding().recordInputLayout);
                return unit;
            }
            case 15:
                return LoadingStatusDialogKt.logoSuccessContent$lambda$17((LoadStatus) t, (AnimatedVisibilityScope) p0, (Composer) p1, (Integer) p2);
            case 16: {
                // Kind 16: composes the captured MovableContent with p0 as its parameter, p1 as
                // the Composer and p2 as the changed flags.
                MovableContent movableContent = (MovableContent) t;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // When neither bit 2 nor bit 4 is set, the caller gave no change information for
                // p0, so the composer checks it. Bit 8 chooses changedInstance over changed, and
                // the result ORs in 4 if p0 changed or 2 if it did not; for example, flags 0 with
                // a changed p0 become 4.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(p0) : composer.changedInstance(p0)) ? 4 : 2;
                }
                // The first argument is false only when the flags masked with 19 equal 18, meaning
                // p0 is unchanged (2), bit 16 is set and the force bit 1 is clear. The composer
                // then decides whether to run the body or skip it. For example, flags 18 give
                // false and flags 4 give true.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // Tracing wraps only the insertion and happens only while a trace is in
                    // progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1032736913, changed, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:63)");
                    }
                    composer.insertMovableContent(movableContent, p0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the group's previous content instead of inserting it again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17:
                // Kind 17: the same select-callback shape as kind 5, here for MutexImpl.
                return MutexImpl.c((MutexImpl) t, (SelectInstance) p0, p1, p2);
            case 18:
                return PartnerSelectorItemKt.partnerItemContent((PartnerSelectorItemUiModel) t, (ColumnWeightScope) p0, (Composer) p1, (Integer) p2);
            case 19:
                return PaymentTypeSelectorKt.renderSelectedPaymentContent((PaymentMethod) t, (BankAccountInfo) p0, (Composer) p1, (Integer) p2);
            case 20:
                return ProductSelectorItemKt.productItemContent((ProductSelectorItemUiModel) t, (ColumnWeightScope) p0, (Composer) p1, (Integer) p2);
            case 21:
                return ReferralScreenKt.analyticSummaryItem((ValueWithSetter) t, (LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 22:
                return ReferralScreenKt.inviteFriendsCard((AnnotatedString) t, (LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 23:
                // Kind 23: an Integer, a String and a NavArgumentType go to RouteSerializerKt.c
                // along with the route builder.
                return RouteSerializerKt.c((RouteBuilder) t, (Integer) p0, (String) p1, (NavArgumentType) p2);
            case 24:
                return SavedStateNavEntryDecoratorKt.b((SaveableStateHolder) t, (NavEntry) p0, (Composer) p1, (Integer) p2);
            case 25:
                return SceneSetupNavEntryDecoratorKt.d((Map) t, (NavEntry) p0, (Composer) p1, (Integer) p2);
            case 26:
                return SelectionManager_androidKt.d((SelectionManager) t, (Modifier) p0, (Composer) p1, (Integer) p2);
            case 27:
                // Kind 27: a Throwable, a Unit and a CoroutineContext, with the semaphore as the
                // target.
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) t, (Throwable) p0, (Unit) p1, (CoroutineContext) p2);
            case 28:
                return SlideAnimationKt.slideInOutContent((Function2) t, (AnimatedVisibilityScope) p0, (Composer) p1, (Integer) p2);
            default:
                // Default: any kind not listed above, negative numbers included, is treated as a
                // TextFieldDecoratorModifierNode call.
                return TextFieldDecoratorModifierNode.j((TextFieldDecoratorModifierNode) t, (Integer) p0, (Integer) p1, (Boolean) p2);
        }
    }
}
