/*
 * Captures every argument of a BackdropScaffoldKt.BackdropScaffold_0hNv9B8 call in final fields so
 * that invoke can make the call again. Given a Composer2, invoke passes the captured values back
 * in the order the constructor received them. The composer and three int flag words follow them,
 * and invoke then returns Unit.INSTANCE. No field changes after construction, so each invoke makes
 * the same call apart from the composer and the recomputed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.BackdropScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BackdropScaffoldLambda extends Lambda implements Function2 {
   public final Function2 appBar;
   public final Function2 backLayerContent;
   public final Function2 frontLayerContent;
   public final Modifier modifier;
   public final androidx.compose.material.e scaffoldState;
   public final Function3 snackbarHost;
   public final boolean gesturesEnabled;
   public final float peekHeight;
   public final float headerHeight;
   public final boolean persistentAppBar;
   public final boolean stickyFrontLayer;
   public final long backLayerBackgroundColor;
   public final long backLayerContentColor;
   public final OutlineShape frontLayerShape;
   public final float frontLayerElevation;
   public final long frontLayerBackgroundColor;
   public final long frontLayerContentColor;
   public final long frontLayerScrimColor;
   /**
    * changed, changed1 and defaults are bit masks passed back as the last three int arguments;
    * each invoke reprocesses changed and changed1, while defaults is passed exactly as stored.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   public BackdropScaffoldLambda(Function2 appBar, Function2 backLayerContent, Function2 frontLayerContent, Modifier modifier, androidx.compose.material.e scaffoldState, Function3 snackbarHost, boolean gesturesEnabled, float peekHeight, float headerHeight, boolean persistentAppBar, boolean stickyFrontLayer, long backLayerBackgroundColor, long backLayerContentColor, OutlineShape frontLayerShape, float frontLayerElevation, long frontLayerBackgroundColor, long frontLayerContentColor, long frontLayerScrimColor, int changed, int changed1, int defaults) {
      // Arity 2 matches Function2.invoke, which receives the composer and an int that this class
      // ignores.
      super(2);
      this.appBar = appBar;
      this.backLayerContent = backLayerContent;
      this.frontLayerContent = frontLayerContent;
      this.modifier = modifier;
      this.scaffoldState = scaffoldState;
      this.snackbarHost = snackbarHost;
      this.gesturesEnabled = gesturesEnabled;
      this.peekHeight = peekHeight;
      this.headerHeight = headerHeight;
      this.persistentAppBar = persistentAppBar;
      this.stickyFrontLayer = stickyFrontLayer;
      this.backLayerBackgroundColor = backLayerBackgroundColor;
      this.backLayerContentColor = backLayerContentColor;
      this.frontLayerShape = frontLayerShape;
      this.frontLayerElevation = frontLayerElevation;
      this.frontLayerBackgroundColor = frontLayerBackgroundColor;
      this.frontLayerContentColor = frontLayerContentColor;
      this.frontLayerScrimColor = frontLayerScrimColor;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * The second argument is ignored because the flags always come from the fields captured at
    * construction, so the caller's value has no effect.
    */
   @Override
   public final Object invoke(Object composer, Object ignoredChanged) {
      // A composer of any other type fails here with ClassCastException before the scaffold is
      // called.
      Composer2 composer2 = (Composer2)composer;
      // OR-ing 1 sets bit 0 of changed before ComposeUtils.updateChangedFlags, so a stored 0b0110
      // enters the helper as 0b0111; changed1 goes through the same helper without that bit.
      int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
      int updatedChanged1 = ComposeUtils.updateChangedFlags(this.changed1);
      int defaults = this.defaults;
      BackdropScaffoldKt.BackdropScaffold_0hNv9B8(this.appBar, this.backLayerContent, this.frontLayerContent, this.modifier, this.scaffoldState, this.snackbarHost, this.gesturesEnabled, this.peekHeight, this.headerHeight, this.persistentAppBar, this.stickyFrontLayer, this.backLayerBackgroundColor, this.backLayerContentColor, this.frontLayerShape, this.frontLayerElevation, this.frontLayerBackgroundColor, this.frontLayerContentColor, this.frontLayerScrimColor, composer2, updatedChanged, updatedChanged1, defaults);
      return Unit.INSTANCE;
   }
}
