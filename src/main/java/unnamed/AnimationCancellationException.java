/*
 * An exception for cancelling an animation that carries the animation state and an int code, both
 * fixed when it is constructed.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;

import java.util.concurrent.CancellationException;

public final class AnimationCancellationException extends CancellationException {

 public final AnimationState<?, ?> animationState;
 public final int code;

 public AnimationCancellationException(int code, AnimationState<?, ?> animationState) {
  this.code = code;
  this.animationState = animationState;
 }
}
