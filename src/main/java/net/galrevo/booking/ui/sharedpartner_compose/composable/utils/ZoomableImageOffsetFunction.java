/*
 * One-argument function that turns an incoming Offset into a coroutine launched on the stored
 * scope. The Offset, the press callbacks, bounds, the value holder and the scope itself go to the
 * launched lambda, and invoke returns Unit without waiting.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.MutableFloatValue;
import unnamed.PressCallbacks;
import unnamed.ValueWithSetter;
import kotlinx.coroutines.CoroutineScope;

public final class ZoomableImageOffsetFunction implements Function1 {
   public final CoroutineScope scope;
   public final PressCallbacks state;
   public final MutableFloatValue bounds;
   public final ValueWithSetter callback;

   public ZoomableImageOffsetFunction(CoroutineScope scope, PressCallbacks state, MutableFloatValue bounds, ValueWithSetter callback) {
      this.scope = scope;
      this.state = state;
      this.bounds = bounds;
      this.callback = callback;
   }

   public final Object invoke(Object offset) {
      // Every call starts a new coroutine and nothing here cancels an earlier one, so several
      // offset handlers can be in flight at once; a non-Offset argument fails the cast first.
      kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ZoomableImageKt$ZoomableImage$1$2$1$1$1(this.state, (Offset)offset, this.scope, this.bounds, this.callback, null));
      return Unit.a;
   }
}
