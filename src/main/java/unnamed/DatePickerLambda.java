/*
 * Holds up to nine object arguments and one int. On invoke it casts them back and calls
 * DatePickerKt.E, DateRangeInputKt.b, SearchBarKt.l or
 * ShamsiRangedDatePickerKt.RangedDatePickerContent, appending a Composer2 and the changed int.
 * Field names are storage slots, not argument positions. The typed constructors, and the generic
 * one for modes 0 and 2, fill them so that invoke passes the callee its arguments in the order the
 * constructor received them. A slot of the wrong type fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiRangedDatePickerKt;

// Shared composable restart lambda; mode selects which composable is invoked with the captured arguments.
public final class DatePickerLambda implements Function2 {
   /**
    * Modes 0, 1 and 2 each pick their own branch; every other value, including 3 from the string
    * constructor, takes the default branch.
    */
   public final int mode;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object fifthArg;
   public final Object sixthArg;
   /**
    * Passed in every branch as the int argument just before the composer.
    */
   public final int tenthArg;
   public final Object seventhArg;
   public final Object eighthArg;
   public final Object ninthArg;

   /**
    * Only modes 0 and 2 read the slots in this parameter order, with ninthArg as the fourth
    * argument; modes 1 and 3 have their own constructors, whose orders differ.
    */
   public DatePickerLambda(Object secondArg, Object firstArg, Object thirdArg, Object ninthArg, Object fourthArg, Object fifthArg, Object sixthArg, Object seventhArg, Object eighthArg, int tenthArg, int mode) {
      this.mode = mode;
      this.secondArg = secondArg;
      this.firstArg = firstArg;
      this.thirdArg = thirdArg;
      this.ninthArg = ninthArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
      this.sixthArg = sixthArg;
      this.seventhArg = seventhArg;
      this.eighthArg = eighthArg;
      this.tenthArg = tenthArg;
   }

   /**
    * Sets mode 1, whose branch reads the slots firstArg through ninthArg in order.
    */
   public DatePickerLambda(Long first, Long second, Function2 callback, CalendarSource calendar, YearSpan years, DateFormatterSpec formatter, DateSelectionRules rules, DatePickerColors colors, FocusRequester focusRequester, int flags) {
      this.mode = 1;
      this.firstArg = first;
      this.secondArg = second;
      this.thirdArg = callback;
      this.fourthArg = calendar;
      this.fifthArg = years;
      this.sixthArg = formatter;
      this.seventhArg = rules;
      this.eighthArg = colors;
      this.ninthArg = focusRequester;
      this.tenthArg = flags;
   }

   /**
    * Sets mode 3, handled by the default branch, which reads secondArg, firstArg, fourthArg,
    * fifthArg, thirdArg, ninthArg, sixthArg, seventhArg and eighthArg to restore this parameter
    * order.
    */
   public DatePickerLambda(String secondText, String firstText, ObservedValue firstState, ObservedValue secondState, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, PickerColorScheme colors, int flags) {
      this.mode = 3;
      this.secondArg = secondText;
      this.firstArg = firstText;
      this.fourthArg = firstState;
      this.fifthArg = secondState;
      this.thirdArg = firstCallback;
      this.ninthArg = secondCallback;
      this.sixthArg = thirdCallback;
      this.seventhArg = fourthCallback;
      this.eighthArg = colors;
      this.tenthArg = flags;
   }

   /**
    * The changed argument is unboxed from Integer, so a null value fails with NullPointerException
    * before any callee runs.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.mode) {
         // The slot order secondArg, firstArg, thirdArg, ninthArg, then fourthArg to eighthArg,
         // matches the generic constructor; mode 2 uses the same sequence.
         case 0: {
            LazyListState listState = (LazyListState)this.secondArg;
            Long selected = (Long)this.firstArg;
            Function1 firstCallback = (Function1)this.thirdArg;
            Function1 secondCallback = (Function1)this.ninthArg;
            CalendarSource calendar = (CalendarSource)this.fourthArg;
            YearSpan years = (YearSpan)this.fifthArg;
            DateFormatterSpec formatter = (DateFormatterSpec)this.sixthArg;
            DateSelectionRules rules = (DateSelectionRules)this.seventhArg;
            DatePickerColors colors = (DatePickerColors)this.eighthArg;
            Composer2 composer2 = (Composer2)composer;
            int changedFlags = (Integer)changed;
            return DatePickerKt.E(listState, selected, firstCallback, secondCallback, calendar, years, formatter, rules, colors, this.tenthArg, composer2, changedFlags);
         }
         case 1: {
            // Mode 1 is the only branch that reads firstArg before secondArg and puts ninthArg
            // last.
            Long first = (Long)this.firstArg;
            Long second = (Long)this.secondArg;
            Function2 callback = (Function2)this.thirdArg;
            CalendarSource calendar = (CalendarSource)this.fourthArg;
            YearSpan years = (YearSpan)this.fifthArg;
            DateFormatterSpec formatter = (DateFormatterSpec)this.sixthArg;
            DateSelectionRules rules = (DateSelectionRules)this.seventhArg;
            DatePickerColors colors = (DatePickerColors)this.eighthArg;
            FocusRequester focusRequester = (FocusRequester)this.ninthArg;
            Composer2 composer2 = (Composer2)composer;
            int changedFlags = (Integer)changed;
            return DateRangeInputKt.b(first, second, callback, calendar, years, formatter, rules, colors, focusRequester, this.tenthArg, composer2, changedFlags);
         }
         case 2: {
            // Uses the same slot sequence as mode 0, but the slots hold search bar geometry,
            // paddings, a modifier, insets and three content lambdas.
            Animatable animatable = (Animatable)this.secondArg;
            SearchBarGeometry geometry = (SearchBarGeometry)this.firstArg;
            EdgePadding firstPadding = (EdgePadding)this.thirdArg;
            EdgePadding secondPadding = (EdgePadding)this.ninthArg;
            Modifier modifier = (Modifier)this.fourthArg;
            InsetsSpec insets = (InsetsSpec)this.fifthArg;
            Function2 firstContent = (Function2)this.sixthArg;
            Function2 secondContent = (Function2)this.seventhArg;
            Function2 thirdContent = (Function2)this.eighthArg;
            Composer2 composer2 = (Composer2)composer;
            int changedFlags = (Integer)changed;
            return SearchBarKt.l(animatable, geometry, firstPadding, secondPadding, modifier, insets, firstContent, secondContent, thirdContent, this.tenthArg, composer2, changedFlags);
         }
         default: {
            String secondText = (String)this.secondArg;
            String firstText = (String)this.firstArg;
            ObservedValue firstState = (ObservedValue)this.fourthArg;
            ObservedValue secondState = (ObservedValue)this.fifthArg;
            Function1 firstCallback = (Function1)this.thirdArg;
            Function1 secondCallback = (Function1)this.ninthArg;
            Function1 thirdCallback = (Function1)this.sixthArg;
            Function1 fourthCallback = (Function1)this.seventhArg;
            PickerColorScheme colors = (PickerColorScheme)this.eighthArg;
            Composer2 composer2 = (Composer2)composer;
            int changedFlags = (Integer)changed;
            return ShamsiRangedDatePickerKt.RangedDatePickerContent(secondText, firstText, firstState, secondState, firstCallback, secondCallback, thirdCallback, fourthCallback, colors, this.tenthArg, composer2, changedFlags);
         }
      }
   }
}
