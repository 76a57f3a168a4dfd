/*
 * Captures the arguments of one of two calls and runs it when invoked: mode 0 calls
 * EnumDescriptor.d with the start index, the string and the descriptor, and mode 1 calls Regex.a
 * with the regex, the input and the start index.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.serialization.internal.EnumDescriptor;

public final class DeferredEnumOrRegexCall implements Function0 {
   public final int mode;
   /**
    * The String in mode 0 or the Regex in mode 1.
    */
   public final Serializable input;
   // An EnumDescriptor or a CharSequence depending on mode
   public final Object extra;
   /**
    * Passed as the index argument in both modes.
    */
   public final int startIndex;

   public DeferredEnumOrRegexCall(int startIndex, String input, EnumDescriptor enumDescriptor) {
      this.mode = 0;
      this.startIndex  = startIndex;
      this.input = input;
      this.extra = enumDescriptor;
   }

   public DeferredEnumOrRegexCall(Regex regex, CharSequence input, int startIndex) {
      this.mode = 1;
      this.input = regex;
      this.extra = input;
      this.startIndex = startIndex;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0 -> {
            return EnumDescriptor.d(this.startIndex, (String) this.input, (EnumDescriptor) this.extra);
         }
         default -> {
            return Regex.a((Regex) this.input, (CharSequence) this.extra, this.startIndex);
         }
      }
   }
}
