/*
 * Callback that receives an animation's current value and velocity on every update.
 */
package unnamed;

public interface AnimationUpdateListener2 {
    void onAnimationUpdate(AnimationBase animation, float value, float velocity);
}
