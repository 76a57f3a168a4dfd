/*
 * Suspend lambda that, once given a coroutine scope, starts three coroutines in it side by side.
 * Two are built from durationMillis and state, and one ZoomableImageAnimation is built from scale
 * and bounds. create copies the captured values into a fresh instance bound to the given scope and
 * continuation, and invoke runs invokeSuspend on that copy at once. The body does not suspend; it
 * returns Unit right after launching, so the three children run on the scope without being awaited
 * here.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.MutableFloatValue;
import unnamed.SuspendLambdaBase;
import unnamed.SuspendState;
import unnamed.ValueWithSetter;
import unnamed.ZoomableImageAnimation;
import kotlinx.coroutines.CoroutineScope;

public final class ZoomableImageLaunchCoroutine extends SuspendLambdaBase implements Function2 {
   public final MutableFloatValue bounds;
   public final long durationMillis;
   public final float scale;
   /**
    * Only create sets this, and invokeSuspend casts it to CoroutineScope. An instance must
    * therefore pass through create before invokeSuspend runs.
    */
   public Object scope;
   public final ValueWithSetter state;

   public ZoomableImageLaunchCoroutine(long durationMillis, ValueWithSetter state, float scale, MutableFloatValue bounds, Continuation continuation) {
      // Arity 2 matches invoke, which takes the scope and the continuation.
      super(2, continuation);
      this.durationMillis = durationMillis;
      this.state = state;
      this.scale = scale;
      this.bounds = bounds;
   }

   /**
    * Each call builds a new instance, so the receiver's own scope field is not reused between
    * runs.
    */
   public final Continuation create(Object scope, Continuation continuation) {
      long durationMillis = this.durationMillis;
      ValueWithSetter state = this.state;
      float scale = this.scale;
      MutableFloatValue bounds = this.bounds;
      ZoomableImageLaunchCoroutine coroutine = new ZoomableImageLaunchCoroutine(durationMillis, state, scale, bounds, continuation);
      coroutine.scope = scope;
      return coroutine;
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((ZoomableImageLaunchCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineScope scope = (CoroutineScope)this.scope;
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      // Rethrows when the coroutine resumed with a failure, before any child is launched.
      ResultKt.throwOnFailure(result);
      long durationMillis = this.durationMillis;
      ValueWithSetter state = this.state;
      // An empty extra context and DEFAULT start mean each child inherits the scope's context and
      // is scheduled right away rather than lazily.
      kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ZoomableImageKt$ZoomableImage$1$2$1$1$1$1$1$1(durationMillis, state, null));
      kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ZoomableImageKt$ZoomableImage$1$2$1$1$1$1$1$2(durationMillis, state, null));
      // Unlike the first two, this child is driven by scale and bounds and does not use the
      // duration or state.
      kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ZoomableImageAnimation(this.scale, this.bounds, null));
      // Returns Unit without waiting, so this coroutine finishes while the three children may
      // still be running.
      return Unit.a;
   }
}
