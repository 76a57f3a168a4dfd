/*
 * Coroutine body that launches ripple fade animations for a RippleAnimation. create makes a fresh
 * instance bound to a scope, and invoke runs it at once through invokeSuspend. invokeSuspend then
 * starts one or three child jobs in that scope, depending on kind.
 */
package unnamed;

import androidx.compose.material.ripple.RippleAnimation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RippleAnimationLauncher extends SuspendLambdaBase implements Function2 {
   public Object scope;
   public final int kind;
   public final RippleAnimation animation;

   public RippleAnimationLauncher(RippleAnimation rippleAnimation, Continuation continuation, int kind) {
      // Arity 2 matches invoke, which takes the scope and the completion continuation.
      super(2, continuation);
      this.kind = kind;
      this.animation = rippleAnimation;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each branch copies the animation and kind into a new instance and stores value as its
      // scope. This lets one launcher be started many times without sharing scope state.
      switch (this.kind) {
      case 0:
         RippleAnimationLauncher launcher = new RippleAnimationLauncher(this.animation, completion, 0);
         launcher.scope = value;
         return launcher;
      default:
         launcher = new RippleAnimationLauncher(this.animation, completion, 1);
         launcher.scope = value;
         return launcher;
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ScopeHandle coroutineScope = (ScopeHandle) p1;
      Continuation continuation = (Continuation) p2;
      switch (this.kind) {
      case 0:
         // Both kinds take the same path here; kind only matters later, in invokeSuspend.
         return ((RippleAnimationLauncher) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((RippleAnimationLauncher) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   // Launches the ripple animation jobs in the captured scope.
   @Override
   public final Object invokeSuspend(Object result) {
      RippleAnimation rippleAnimation = this.animation;
      switch (this.kind) {
      case 0:
         // A failed result is rethrown before anything is launched.
         ResultKt.throwOnFailure(result);
         ScopeHandle launchScope = (ScopeHandle) this.scope;
         // Variants 0, 1 and 2 start as siblings in the same scope, each with the scope's own
         // context and default start, so they run concurrently. Only the last job is returned.
         kotlinx.coroutines.BuildersKt.launch(launchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RippleFadeAnimation(rippleAnimation, null, 0));
         kotlinx.coroutines.BuildersKt.launch(launchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RippleFadeAnimation(rippleAnimation, null, 1));
         return kotlinx.coroutines.BuildersKt.launch(launchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RippleFadeAnimation(rippleAnimation, null, 2));
      default:
         ResultKt.throwOnFailure(result);
         // Any other kind launches variant 3 alone and returns its job.
         return kotlinx.coroutines.BuildersKt.launch((ScopeHandle) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RippleFadeAnimation(rippleAnimation, null, 3));
      }
   }
}
