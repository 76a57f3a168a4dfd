/*
 * Composable lambda that calls a static helper on either BottomSheetDefaults (variant 0) or
 * TabRowDefaults (variant 1). It passes along the stored modifier, two sizes, shape, colour and
 * two int values. The constructor that ran sets the variant, so the stored defaults object always
 * matches the branch that casts it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;

import kotlin.jvm.functions.Function2;

public final class SheetOrTabRowDefaultsLambda implements Function2 {
  public final int variant;
  /**
   * Typed as Object because it holds either defaults receiver; invoke casts it according to
   * variant.
   */
  public final Object defaults;
  public final float primarySize;
  public final float secondarySize;
  public final Shape shape;
  public final int changed;
  /**
   * Holds the Modifier passed to either constructor.
   */
  public final Modifier sheetState;
  public final long color;
  public final int colors;

  /**
   * Takes color before shape, the reverse of the sheet constructor; invoke's tab branch passes
   * them to TabRowDefaults.a in the same color-then-shape order.
   */
  public SheetOrTabRowDefaultsLambda(TabRowDefaults tabRowDefaults, Modifier modifier, float primarySize, float secondarySize, long color, Shape shape, int changed, int colors) {
    this.variant = 1;
    this.defaults = tabRowDefaults;
    this.sheetState = modifier;
    this.primarySize = primarySize;
    this.secondarySize = secondarySize;
    this.color = color;
    this.shape = shape;
    this.changed = changed;
    this.colors = colors;
  }

  public SheetOrTabRowDefaultsLambda(BottomSheetDefaults bottomSheetDefaults, Modifier modifier, float primarySize, float secondarySize, Shape shape, long color, int changed, int colors) {
    this.variant = 0;
    this.defaults = bottomSheetDefaults;
    this.sheetState = modifier;
    this.primarySize = primarySize;
    this.secondarySize = secondarySize;
    this.shape = shape;
    this.color = color;
    this.changed = changed;
    this.colors = colors;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    int i = this.variant;
    Object receiver = this.defaults;
    switch (i) {
      case 0:
        BottomSheetDefaults bottomSheetDefaults = (BottomSheetDefaults) receiver;
        Composer composer = (Composer) composerArg;
        // The Composer and Integer change flags come from the caller, and the stored changed and
        // colors fields are passed unchanged just before them.
        int flags = ((Integer) changedArg).intValue();
        // The sheet branch passes shape before color, matching its own constructor's order.
        return BottomSheetDefaults.b(bottomSheetDefaults, this.sheetState, this.primarySize, this.secondarySize, this.shape, this.color, this.changed, this.colors, composer, flags);
      default:
        TabRowDefaults tabRowDefaults = (TabRowDefaults) receiver;
        Composer composer2 = (Composer) composerArg;
        int flags2 = ((Integer) changedArg).intValue();
        return TabRowDefaults.a(tabRowDefaults, this.sheetState, this.primarySize, this.secondarySize, this.color, this.shape, this.changed, this.colors, composer2, flags2);
    }
  }
}
