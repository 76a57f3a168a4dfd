/*
 * Key-event callback for a time input, with kind choosing the behaviour. Kind 0 watches for digits
 * and never consumes the event, so typing still proceeds normally. Other kinds consume a key that
 * produces no Unicode character, but only when the selection starts at 0. Each kind reads the text
 * field through its own accessor and moves the state's selection.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.text.TextRange;

import kotlin.jvm.functions.Function1;

public final class TimeInputKeyHandler implements Function1 {
   public final int kind;
   public final TimePickerState state;
   public final ValueWithSetter textFieldState;

   public TimeInputKeyHandler(TimePickerState state, ValueWithSetter textFieldState, int kind) {
      this.kind = kind;
      this.state = state;
      this.textFieldState = textFieldState;
   }

   @Override
   public final Object invoke(Object event) {
      switch(this.kind) {
         case 0:
            {
               // Codes 48 to 57 are the characters '0' to '9'; e.g. typing '5' into "12" with the
               // cursor at 2 sets selection 1.
               int unicodeChar = ((KeyEventHolder)event).nativeKeyEvent.getUnicodeChar();
               // A digit typed while the two-digit field is full with the cursor at its end
               if (48 <= unicodeChar && unicodeChar < 58
                     && TextRange.getStart_impl(TimePickerKt.TimeInputImpl$lambda$18(this.textFieldState).getSelection_d9O1mEE()) == 2
                     && TimePickerKt.TimeInputImpl$lambda$18(this.textFieldState).getText().length() == 2) {
                  this.state.setSelection_6_8s6DQ(1);
               }
               // Returns false even after moving the selection, so the key still reaches normal
               // text handling.
               return Boolean.FALSE;
            }
         default:
            {
               boolean handled = true;
               // E.g. a key with character code 0 and the selection starting at 0 returns true; a
               // printable key, or any other start position, returns false and leaves the
               // selection alone.
               if (((KeyEventHolder)event).nativeKeyEvent.getUnicodeChar() != 0
                     || TextRange.getStart_impl(TimePickerKt.TimeInputImpl$lambda$22(this.textFieldState).getSelection_d9O1mEE()) != 0) {
                  handled = false;
               }
               if (handled) {
                  this.state.setSelection_6_8s6DQ(0);
               }
               return handled;
            }
      }
   }
}
