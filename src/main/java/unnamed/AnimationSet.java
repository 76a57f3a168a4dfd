/*
 * Immutable value object grouping one AnimationBackground with three AnimationTransition values
 * for open, close and change. Two sets are equal when all four parts are equal, and equals,
 * hashCode and toString each read the same four fields in the same order.
 */
package unnamed;

import java.util.Objects;

public final class AnimationSet {
   public final AnimationBackground animationBackground;
   public final AnimationTransition openAnimation;
   public final AnimationTransition closeAnimation;
   public final AnimationTransition changeAnimation;

   public AnimationSet(AnimationBackground animationBackground, AnimationTransition openAnimation, AnimationTransition closeAnimation, AnimationTransition changeAnimation) {
      this.animationBackground = animationBackground;
      this.openAnimation = openAnimation;
      this.closeAnimation = closeAnimation;
      this.changeAnimation = changeAnimation;
   }

   /**
    * Identity returns true at once and any non-AnimationSet gives false; the background goes
    * through Objects.equals, which also treats two nulls as equal, while each transition is
    * compared with its own equals.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AnimationSet) {
            AnimationSet set = (AnimationSet)other;
            if (!Objects.equals(this.animationBackground, set.animationBackground)) {
               return false;
            }

            if (!this.openAnimation.equals(set.openAnimation)) {
               return false;
            }

            if (!this.closeAnimation.equals(set.closeAnimation)) {
               return false;
            }

            if (!this.changeAnimation.equals(set.changeAnimation)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   /**
    * Standard 31-multiplier fold over the four parts: with part hashes 1, 2, 3 and 4 the result is
    * ((1*31+2)*31+3)*31+4 = 31810.
    */
   @Override
   public final int hashCode() {
      return ((this.animationBackground.hashCode() * 31 + this.openAnimation.hashCode()) * 31 + this.closeAnimation.hashCode()) * 31 + this.changeAnimation.hashCode();
   }

   @Override
   public final String toString() {
      String simpleName = AnimationSet.class.getSimpleName();
      return simpleName + ":{animationBackground=" + this.animationBackground + ", openAnimation=" + this.openAnimation + ", closeAnimation=" + this.closeAnimation + ", changeAnimation=" + this.changeAnimation + " }";
   }
}
