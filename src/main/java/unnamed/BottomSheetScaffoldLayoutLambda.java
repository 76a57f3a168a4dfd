/*
 * Wraps one call to BottomSheetScaffoldKt's layout function as a two-argument function, so the
 * call can run again later with the same values. The constructor stores the content slots, peek
 * height, offset supplier, FAB position, sheet state and change flags. invoke passes all of them
 * back unchanged, with the composer it receives.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.BottomSheetScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetScaffoldLayoutLambda extends Lambda implements Function2 {
   public final Function2 $content;
   public final Function2 $fab;
   public final Function2 $snackbarHost;
   public final Function2 $sheetContent;
   public final float $sheetPeekHeight;
   public final Function0 $sheetOffset;
   public final androidx.compose.material.h $sheetState;
   public final int $fabPosition;
   /**
    * Change flags captured from the first call; invoke does not use its own second argument, only
    * these.
    */
   public final int $$changed;
   public final Function2 $topBar;

   public BottomSheetScaffoldLayoutLambda(Function2 content, Function2 sheetContent, Function2 topBar, Function2 snackbarHost, Function2 fab, float sheetPeekHeight, Function0 sheetOffset, int fabPosition, androidx.compose.material.h sheetState, int changed) {
      // Arity 2 matches invoke's two parameters, a composer and a change mask.
      super(2);
      this.$content = content;
      this.$sheetContent = sheetContent;
      this.$topBar = topBar;
      this.$snackbarHost = snackbarHost;
      this.$fab = fab;
      this.$sheetPeekHeight = sheetPeekHeight;
      this.$sheetOffset = sheetOffset;
      this.$fabPosition = fabPosition;
      this.$sheetState = sheetState;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The lowest bit is set on the captured flags before they go through
      // ComposeUtils.updateChangedFlags. The call that reruns the layout therefore gets those
      // adjusted flags, not the raw ones.
      BottomSheetScaffoldKt._access$BottomSheetScaffoldLayout_HJHHjMs(this.$content, this.$sheetContent, this.$topBar, this.$snackbarHost, this.$fab, this.$sheetPeekHeight, this.$sheetOffset, this.$fabPosition, this.$sheetState, (ComposerRef) composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
      return Unit.INSTANCE;
   }
}
