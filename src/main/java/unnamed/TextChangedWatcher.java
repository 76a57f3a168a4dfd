package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class TextChangedWatcher implements TextWatcher {
   public final int mode;
   public final Function1 onValueChange;

   public TextChangedWatcher(int mode, Function1 onValueChange) {
      this.mode = mode;
      this.onValueChange = onValueChange;
   }

   public final void afterTextChanged(Editable editable) {
      int mode = this.mode;
      Function1 onValueChange = this.onValueChange;
      switch (mode) {
         case 0:
            onValueChange.invoke(String.valueOf(editable));
            break;
         default:
            onValueChange.invoke(String.valueOf(editable));
      }

   }

   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      int mode = this.mode;
   }

   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int mode = this.mode;
   }
}
