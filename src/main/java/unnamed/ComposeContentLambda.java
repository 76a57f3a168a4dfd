/*
 * A two-argument Compose lambda that calls a layout composable again with its stored modifier,
 * content, flags and mkdirs value. Kind 0 calls DialogLayout and any other kind calls
 * SubcomposeLayout. The composer argument is passed straight through.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda extends Lambda implements Function2 {
 public final int kind;
 public final int changed1;
 public final Modifier modifier;
 public final Function2 content;
 public final int mkdirs;

 public ComposeContentLambda(Modifier modifier, Function2 content, int changed1, int mkdirs, int kind) {
  // Arity 2 matches Function2's (composer, changed) call shape.
  super(2);
  this.kind = kind;
  this.modifier = modifier;
  this.content = content;
  this.changed1 = changed1;
  this.mkdirs = mkdirs;
 }

 @Override
 public Object invoke(Object composer, Object changed1) {
  switch (this.kind) {
   case 0 -> {
    Composer currentComposer = (Composer) composer;
    ((Number) changed1).intValue();

    // ORs the value 1 into the stored flags before ComposeUtils.updateChangedFlags, so stored
    // flags 6 are passed on as 7.
    AndroidDialog_androidKt.DialogLayout(this.modifier, this.content, currentComposer, ComposeUtils.updateChangedFlags(this.changed1 | 1), this.mkdirs);

    return Unit.INSTANCE;
   }
   default -> {
    Composer currentComposer = (Composer) composer;
    ((Number) changed1).intValue();

    SubcomposeLayoutKt.SubcomposeLayout(this.modifier, this.content, currentComposer, ComposeUtils.updateChangedFlags(this.changed1 | 1), this.mkdirs);

    return Unit.INSTANCE;
   }
  }

 }
}
