/*
 * Stores the arguments of one of three composable calls and replays them when invoked with a
 * Composer and an int. The constructor used fixes mode: 0 targets the add/edit cheque screen, 1 a
 * date picker month, 2 the date range picker. The object slots are untyped and their meaning
 * depends on mode; invoke casts each slot back, so a constructor's slot assignments and the
 * matching branch's casts must change together or a ClassCastException follows.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.navigation.NavController;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeScreenKt;
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel;
import net.galrevo.booking.core.presentation.AttachmentViewModel;

public final class ComposeLambda implements Function2 {
   /**
    * Set to 0, 1 or 2 by the constructors and read only by invoke to pick the call.
    */
   public final int mode;
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;
   public final Object handler;
   public final Object callbackA;
   public final Object callbackB;
   public final Function1 onChange;
   /**
    * Passed through unchanged as the third argument in every mode.
    */
   public final long amount;
   public final Object extraA;
   public final Object extraB;
   /**
    * Forwarded as the last stored argument, just before the Composer, in every mode.
    */
   public final int flag;

   /**
    * Mode 0: the cheque screen arguments; both Function0 actions go into callbackA and callbackB.
    */
   public ComposeLambda(NavController navController, String text, long amount, String secondText, Cheque cheque, Function0 action, Function0 secondAction, Function1 onChange, AddEditChequeViewModel viewModel, AttachmentViewModel attachmentViewModel, int flag) {
      this.mode = 0;
      this.primary = navController;
      this.secondary = text;
      this.amount = amount;
      this.tertiary = secondText;
      this.handler = cheque;
      this.callbackA = action;
      this.callbackB = secondAction;
      this.onChange = onChange;
      this.extraA = viewModel;
      this.extraB = attachmentViewModel;
      this.flag = flag;
   }

   /**
    * Mode 1: the month arguments; the two Long values go into secondary and tertiary and may be
    * null.
    */
   public ComposeLambda(CalendarMonth month, Function1 onChange, long amount, Long first, Long second, DatePickerConfig config, DateTextFormatter formatter, SelectableDateRule rule, DatePickerColors colors, Locale locale, int flag) {
      this.mode = 1;
      this.primary = month;
      this.onChange = onChange;
      this.amount = amount;
      this.secondary = first;
      this.tertiary = second;
      this.handler = config;
      this.callbackA = formatter;
      this.callbackB = rule;
      this.extraA = colors;
      this.extraB = locale;
      this.flag = flag;
   }

   /**
    * Mode 2: the range arguments; start and end go into primary and secondary, and the selection
    * callback into tertiary.
    */
   public ComposeLambda(Long start, Long end, long amount, Function2 onSelect, Function1 onChange, DateFormatter2 dateFormatter, YearRange yearRange, DateTextFormatter formatter, SelectableDateRule rule, DatePickerColors colors, int flag) {
      this.mode = 2;
      this.primary = start;
      this.secondary = end;
      this.amount = amount;
      this.tertiary = onSelect;
      this.onChange = onChange;
      this.handler = dateFormatter;
      this.callbackA = yearRange;
      this.callbackB = formatter;
      this.extraA = rule;
      this.extraB = colors;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object object, Object object2) {
      switch (this.mode) {
         case 0 -> {
            return AddEditChequeScreenKt.showScreen(
               (NavController)this.primary,
               (String)this.secondary,
               this.amount,
               (String)this.tertiary,
               (Cheque)this.handler,
               (Function0)this.callbackA,
               (Function0)this.callbackB,
               this.onChange,
               (AddEditChequeViewModel)this.extraA,
               (AttachmentViewModel)this.extraB,
               this.flag,
               (Composer)object,
               (Integer)object2
            );
         }
         // Mode 1 is handled here because it is the only constructor value with no case of its
         // own; a case still matches regardless of where default sits.
         default -> {
            return DatePickerKt.C(
               (CalendarMonth)this.primary,
               this.onChange,
               this.amount,
               (Long)this.secondary,
               (Long)this.tertiary,
               (DatePickerConfig)this.handler,
               (DateTextFormatter)this.callbackA,
               (SelectableDateRule)this.callbackB,
               (DatePickerColors)this.extraA,
               (Locale)this.extraB,
               this.flag,
               (Composer)object,
               (Integer)object2
            );
         }
         case 2 -> {
            return DateRangePickerKt.a(
               (Long)this.primary,
               (Long)this.secondary,
               this.amount,
               (Function2)this.tertiary,
               this.onChange,
               (DateFormatter2)this.handler,
               (YearRange)this.callbackA,
               (DateTextFormatter)this.callbackB,
               (SelectableDateRule)this.extraA,
               (DatePickerColors)this.extraB,
               this.flag,
               (Composer)object,
               (Integer)object2
            );
         }
      }
   }
}
