/*
 * Pairs an unselected value and a selected value with a mode and a change callback. getValue
 * chooses between the two by selection, except that mode 0 always yields 0. For example,
 * unselected 10, selected 20, mode 1 gives 20 for true and 10 for false; with mode 0 both give 0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectableValues {
   public final int mode;
   public final int selectedValue;
   public final Function1<Boolean, Integer> getOnChange;
   public final int unselectedValue;

   public SelectableValues(int unselectedValue, int selectedValue, int mode, Function1 onChange) {
      this.unselectedValue = unselectedValue;
      this.selectedValue = selectedValue;
      this.mode = mode;
      this.getOnChange = onChange;
   }

   public final int getValue(boolean isSelected) {
      if (this.mode == 0) {
         return 0;
      } else {
         return isSelected ? this.selectedValue : this.unselectedValue;
      }
   }
}
