/*
 * Composable content lambda that passes the composer and change flags, together with a stored
 * string and value holder, to one of two bottom-sheet text-field functions chosen by variant.
 * Variant 0 calls the create-category sheet's function, and every other value calls the edit-name
 * sheet's function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.feature.income_expense.categories.presentation.components.CreateIncomeExpenseCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.EditNameBottomSheetKt;

public final class BottomSheetContentLambda implements Function2 {
  public final int variant;
  public final String text;
  public final ValueWithSetter state;

  public BottomSheetContentLambda(
      String str, ValueWithSetter valueWithSetter, int i) {
    this.variant = i;
    this.text = str;
    this.state = valueWithSetter;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    int i = this.variant;
    String str = this.text;
    ValueWithSetter valueWithSetter = this.state;
    Composer composer = (Composer) composerArg;
    // The second argument arrives as a boxed Integer of change flags and is unboxed, then passed
    // on unchanged.
    int flags = ((Integer) changedArg).intValue();
    switch (i) {
      case 0:
        return CreateIncomeExpenseCategoryBottomSheetKt.textFieldContent(
            str, valueWithSetter, composer, flags);
      default:
        return EditNameBottomSheetKt.textFieldContent(str, valueWithSetter, composer, flags);
    }
  }
}
