/*
 * Zero-argument Kotlin function that, when invoked, feeds a value fixed by index to the wrapped
 * one-argument callback and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChoiceCallback extends Lambda implements Function0 {

  public final int index;
  public final Function1 callback;

  public ChoiceCallback(int index, Function1 callback) {
    // Arity 0 for the Kotlin Lambda base, matching Function0.
    super(0);
    this.index = index;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    int index = this.index;
    Unit unit = Unit.INSTANCE;
    Function1 callback = this.callback;
    // Indexes 0 and 2 both send "month", 1 sends "year", 3 sends "main", and 4, 5, 6 and any other
    // index send Boolean.TRUE; the callback's result is ignored.
    switch(index) {
      case 0: {
        callback.invoke("month");
        return unit;
      }
      case 1: {
        callback.invoke("year");
        return unit;
      }
      case 2: {
        callback.invoke("month");
        return unit;
      }
      case 3: {
        callback.invoke("main");
        return unit;
      }
      case 4: {
        callback.invoke(Boolean.TRUE);
        return unit;
      }
      case 5: {
        callback.invoke(Boolean.TRUE);
        return unit;
      }
      case 6: {
        callback.invoke(Boolean.TRUE);
        return unit;
      }
      default: {
        callback.invoke(Boolean.TRUE);
        return unit;
      }
    }
  }
}
