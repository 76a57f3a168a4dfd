/*
 * A single Function1 class stands in for many one-argument callbacks. The id fixed at construction
 * picks which target is called, and the stored action is passed along to it. The argument is cast
 * to the type its case expects, so an id paired with the wrong argument type fails with
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.addedit.presentation.components.SerialNumberFieldKt;
import net.galrevo.booking.cheque.selector.presentation.SpendChequeSheetKt;
import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent.ReceiverNationalCodeFieldKt;
import net.galrevo.booking.compose.components.custom_textfield.PhoneTextFieldKt;
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiDatePickerKt;
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiRangedDatePickerKt;
import net.galrevo.booking.compose.components.paymenttype.PaymentTypeSelectorKt;
import net.galrevo.booking.compose.ui.SearchBarKt;

public final class DelegatingLambda implements Function1 {
      /**
       * Selects the case in invoke: ids 0 to 22 each have their own case, and any other value,
       * negative or above 22, falls to the default.
       */
      public final int $id;
      /**
       * Callback forwarded to the chosen target. For id 3 it is invoked directly here.
       */
      public final Function1 $action;

      public DelegatingLambda(int id, Function1 action) {
         this.$id = id;
         this.$action = action;
      }

      /**
       * Most cases return the target's result unchanged. Argument order differs by target: some
       * take the action first and others take the value first.
       */
      public final Object invoke(Object value) {
         switch (this.$id) {
            case 0:
               return PaymentTypeSelectorKt.PaymentTypeSelector$lambda$3(this.$action, (BankAccountInfo)value);
            case 1:
               return PhoneTextFieldKt.PhoneTextField$lambda$1((String)value, this.$action);
            case 2:
               return ReceiverNationalCodeFieldKt.ReceiverNationalCodeField$lambda$1((String)value, this.$action);
            case 3:
               // Case 3 wraps the statement in a StatementBinder with 0 as its second argument and
               // hands that to the action. It returns Unit rather than the action's result.
               SQLiteStatement statement = (SQLiteStatement)value;
               this.$action.invoke(new StatementBinder(statement, 0));
               return Unit.INSTANCE;
            case 4:
               return SearchBarDefaults.b(this.$action, (FocusAware)value);
            case 5:
               return SearchBarDefaults.l(this.$action, (FocusAware)value);
            case 6:
               return SearchBarKt.SearchBar$lambda$4((String)value, this.$action);
            case 7:
               return SearchBarKt.SearchBar$lambda$5((String)value, this.$action);
            case 8:
               return SerialNumberFieldKt.SerialNumberField$lambda$1((String)value, this.$action);
            // Ids 9 to 14 reach six distinct ShamsiDatePicker callbacks and ids 15 to 18 reach the
            // ranged picker. When renumbering, keep each id paired with its target, because
            // instances are created with a fixed id.
            case 9:
               return ShamsiDatePickerKt.ShamsiDatePicker$lambda$1((String)value, this.$action);
            case 10:
               return ShamsiDatePickerKt.ShamsiDatePicker$lambda$2((String)value, this.$action);
            case 11:
               return ShamsiDatePickerKt.ShamsiDatePicker$lambda$3((DatePickerMode)value, this.$action);
            case 12:
               return ShamsiDatePickerKt.ShamsiDatePicker$lambda$4((String)value, this.$action);
            case 13:
               return ShamsiDatePickerKt.ShamsiDatePicker$lambda$5((String)value, this.$action);
            case 14:
               return ShamsiDatePickerKt.ShamsiDatePicker$lambda$6((String)value, this.$action);
            case 15:
               return ShamsiRangedDatePickerKt.ShamsiRangedDatePicker$lambda$1((String)value, this.$action);
            case 16:
               return ShamsiRangedDatePickerKt.ShamsiRangedDatePicker$lambda$2((String)value, this.$action);
            case 17:
               return ShamsiRangedDatePickerKt.ShamsiRangedDatePicker$lambda$3((DatePickerMode)value, this.$action);
            case 18:
               return ShamsiRangedDatePickerKt.ShamsiRangedDatePicker$lambda$4(this.$action, (DateRangeSelection)value);
            case 19:
               return SliderKt.j(this.$action, (SliderRange)value);
            case 20:
               return SnapshotKt.b(this.$action, (SnapshotIdSet)value);
            case 21:
               return SpendChequeSheetKt.SpendChequeSheet$lambda$1((String)value, this.$action);
            case 22:
               return SuspendAnimationKt.e((Long)value, this.$action);
            default:
               // The default builds a new SwipeToDismissBoxState from the dismiss value and the
               // action, so every call returns a fresh state object.
               DismissValue dismissValue = (DismissValue)value;
               return new SwipeToDismissBoxState(dismissValue, this.$action);
         }
      }
   }
