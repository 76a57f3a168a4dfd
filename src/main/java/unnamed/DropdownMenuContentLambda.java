/*
 * Composable body for an exposed dropdown menu. On each run it sizes the anchor modifier through
 * the box scope, then draws the menu content with the captured transition state, properties,
 * scroll state, shape, colour, size limits and content. All inputs are captured at construction;
 * invoke receives only the composer and the changed flags, which decide whether the body runs or
 * is skipped.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuContentLambda implements Function2 {
   public final ExposedDropdownMenuBoxScope scope;
   public final Modifier anchor;
   public final boolean expanded;
   public final MutableTransitionState transitionState;
   public final ValueWithSetter properties;
   public final ScrollState scrollState;
   public final Shape shape;
   public final long containerColor;
   public final float minWidth;
   public final float maxHeight;
   public final ChipInteractionSource content;
   public final Function3 onDismiss;

   /**
    * changed must be a Number; its low two bits and bit 0 feed shouldExecute.
    */
   @Override public final Object invoke( final Object $composer, final Object $changed) {
      final ComposerHandle composer = (ComposerHandle) $composer;
      final int changed = ((Number) $changed).intValue();
      // Example: changed 3 gives (3 & 3) != 2 true with bit 0 set, while changed 2 gives false
      // with bit 0 clear, which lets the composer skip. When it declines, skipToGroupEnd passes
      // over this group without running the body.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // traceEventEnd is guarded the same way as traceEventStart, so the two pair up while
         // tracing stays on.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2063119149, changed, -1, "androidx.compose.material3.ExposedDropdownMenuBoxScope.ExposedDropdownMenu.<anonymous> (ExposedDropdownMenu.kt:355)");
         }

         // The size modifier depends on expanded, so it is rebuilt on every run instead of being
         // captured.
         final Modifier dropdownModifier = this.scope.exposedDropdownSize(this.anchor, this.expanded);
         // The last int argument is a fixed value built from MutableTransitionState.$stable, not
         // from changed.
         MenuKt.DropdownMenuContent_Qj0Zi0g(dropdownModifier, this.transitionState, this.properties, this.scrollState, this.shape, this.containerColor, this.minWidth, this.maxHeight, this.content, this.onDismiss, composer, MutableTransitionState.$stable << 3 | 384);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public DropdownMenuContentLambda( final ExposedDropdownMenuBoxScope scope,  final Modifier anchor,  final boolean expanded,  final MutableTransitionState transitionState,  final ValueWithSetter properties,  final ScrollState scrollState,  final Shape shape,  final long containerColor,  final float minWidth,  final float maxHeight,  final ChipInteractionSource content,  final Function3 onDismiss) {
      this.scope = scope;
      this.anchor = anchor;
      this.expanded = expanded;
      this.transitionState = transitionState;
      this.properties = properties;
      this.scrollState = scrollState;
      this.shape = shape;
      this.containerColor = containerColor;
      this.minWidth = minWidth;
      this.maxHeight = maxHeight;
      this.content = content;
      this.onDismiss = onDismiss;
   }
}
