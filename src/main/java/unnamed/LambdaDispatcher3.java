/*
 * One Function1 class stands in for many single-argument callbacks. The selector, fixed at
 * construction, picks the case that invoke runs. Each case casts its argument to the type it
 * expects and either delegates to a static function or returns a constant. Selector 29 and any
 * value outside 0 to 28 take the default case.
 */
package unnamed;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.material3.ChipKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.list.presentation.components.ChequeSpentSheetItemKt;
import net.galrevo.booking.compose.components.ChipsKt;
import net.galrevo.booking.compose.components.FilterOption;
import net.galrevo.booking.compose.ui.ComposableSingletons$SearchBarKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseComposableKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.ComposableSingletons$IncomeExpenseRecordListItemKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.ui.view.compose.ComposableSingletons$ReferralScreenKt;

public final class LambdaDispatcher3 implements Function1 {
   /**
    * Read only in invoke and never changed after construction, so each instance is one fixed
    * callback.
    */
   public final int selector;

   public LambdaDispatcher3(int var1) {
      this.selector = var1;
   }

   public final Object invoke(Object var1) {
      // If the argument has the wrong type for the selected case, the cast throws
      // ClassCastException before any delegate runs.
      switch (this.selector) {
         case 0:
            return ChequeSpentSheetItemKt.noOpChequeItem((ChequeItem)var1);
         case 1:
            // Only the cast runs; the setter is never used, so this case does nothing except
            // return Unit.
            FieldSetter var16 = (FieldSetter)var1;
            return Unit.INSTANCE;
         case 2:
            SemanticsModifier var15 = (SemanticsModifier)var1;
            // getClass() throws NullPointerException for a null modifier. The modifier is then
            // cast to SemanticsClearNode, its cleared flag is reset, its semantics are invalidated
            // and false is returned.
            var15.getClass();
            SemanticsClearNode var37 = (SemanticsClearNode)var15;
            var37.cleared = false;
            SemanticsModifierNodeKt.invalidateSemantics(var37);
            return Boolean.FALSE;
         case 3:
            return ChipKt.f((FieldSetter)var1);
         case 4:
            return ChipKt.p((FieldSetter)var1);
         // Cases 5 to 13 go to the filter-chip helpers. List arguments (5, 10, 13) go to the
         // multi-selection helpers, and single FilterOption values go to the single-option
         // helpers.
         case 5:
            return ChipsKt.printMultiSelection((List)var1);
         case 6:
            return ChipsKt.optionKey((FilterOption)var1);
         case 7:
            return ChipsKt.singleOptionKey((FilterOption)var1);
         case 8:
            return ChipsKt.hasSingleKey((FilterOption)var1);
         case 9:
            FilterOption var22 = (FilterOption)var1;
            return ChipsKt.printSingleSelection(var22);
         case 10:
            return ChipsKt.printMultiSelectionItems((List)var1);
         case 11:
            return ChipsKt.optionNameSequence((FilterOption)var1);
         case 12:
            return ChipsKt.hasEmptyValueWithHint((FilterOption)var1);
         case 13:
            return ChipsKt.checkMultiList((List)var1);
         case 14:
            return ClickableTextKt.a((TextLayoutResult)var1);
         case 15:
            // Cases 15 to 18 expect a String. A null argument reaches the callee unchanged,
            // because casting null succeeds.
            return ComposableSingletons$IncomeExpenseRecordListItemKt.bankIconRes((String)var1);
         case 16:
            return ComposableSingletons$ReferralScreenKt.ignoreText((String)var1);
         case 17:
            return ComposableSingletons$ReferralScreenKt.noOpTextCallback((String)var1);
         case 18:
            return ComposableSingletons$SearchBarKt.ignoreQuery((String)var1);
         case 19:
            ToolingGroup var27 = (ToolingGroup)var1;
            return ComposeViewAdapter.l(var27);
         case 20:
            return CoreTextFieldKt.u((TextLayoutResult)var1);
         case 21:
            Placeable.PlacementScope var29 = (Placeable.PlacementScope)var1;
            return CoreTextFieldKt$CoreTextField$8$1$1$2.a((Placeable.PlacementScope)var1);
         case 22:
            // Returns the element itself only when it is an instance of kotlinx.coroutines.b, and
            // null otherwise.
            CoroutineElement var30 = (CoroutineElement)var1;
            return var30 instanceof kotlinx.coroutines.b ? (kotlinx.coroutines.b)var30 : null;
         case 23:
            AnimatedTransitionState var31 = (AnimatedTransitionState)var1;
            // Cases 23 to 25 delegate to the bill-screen helpers, passing the transition state or
            // the boxed Integer as given.
            return CreateBillComposableKt.slideContentTransform((AnimatedTransitionState)var1);
         case 24:
            Integer var32 = (Integer)var1;
            return CreateBillComposableKt.identityIndex((Integer)var1);
         case 25:
            Integer var33 = (Integer)var1;
            return CreateBillComposableKt.negateIndex((Integer)var1);
         case 26:
            // Cases 26 to 28 pass the attachment intent, the screen intent or a String to the
            // income/expense creation helpers.
            AttachmentIntent var34 = (AttachmentIntent)var1;
            return CreateIncomeExpenseComposableKt.ignoreAttachmentIntent(var34);
         case 27:
            CreateIncomeExpenseIntent var35 = (CreateIncomeExpenseIntent)var1;
            return CreateIncomeExpenseComposableKt.ignoreIntent(var35);
         case 28:
            String var36 = (String)var1;
            return CreateIncomeExpenseComposableKt.iconResIdFor(var36);
         case 29:
         // Case 29 and every unknown selector share this branch, so an out-of-range selector
         // behaves like 29.
         default:
            AnimatedTransitionState var43 = (AnimatedTransitionState)var1;
            return CreateInvoiceComposableKt.invoiceSlideContentTransform((AnimatedTransitionState)var1);
      }
   }
}
