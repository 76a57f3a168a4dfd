/*
 * Describes a veil effect: start and target colours held as packed Compose Color longs, a
 * CrossfadeContent animation spec and a flag for matching the parent's size. equals, hashCode and
 * toString cover all four fields.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.graphics.Color;

public final class VeilState {
   public final CrossfadeContent animationSpec;
   /**
    * Raw Color value, so equality and hashing go through Color's static helpers instead of an
    * object method.
    */
   public final long initialColor;
   public final boolean matchParentSize;
   public final long targetColor;

   public VeilState(long initialColor, long targetColor, CrossfadeContent animationSpec, boolean matchParentSize) {
      this.initialColor = initialColor;
      this.targetColor = targetColor;
      this.animationSpec = animationSpec;
      this.matchParentSize = matchParentSize;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VeilState)) {
         return false;
      } else {
         VeilState that = (VeilState)other;
         if (!Color.equals_impl0(this.initialColor, that.initialColor)) {
            return false;
         } else if (!Color.equals_impl0(this.targetColor, that.targetColor)) {
            return false;
         } else if (!Objects.equals(this.animationSpec, that.animationSpec)) {
            return false;
         } else {
            return this.matchParentSize == that.matchParentSize;
         }
      }
   }

   @Override
   public final int hashCode() {
      int colorsHash = HashCombiner2.addLongHash(Color.hashCode_impl(this.initialColor) * 31, 31, this.targetColor);
      int specHash = (this.animationSpec.hashCode() + colorsHash) * 31;
      return Boolean.hashCode(this.matchParentSize) + specHash;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Veil(initialColor=");
      BuilderUtils.appendColor(this.initialColor, ", targetColor=", sb);
      BuilderUtils.appendColor(this.targetColor, ", animationSpec=", sb);
      return HashCombiner2.finishWith(sb.append(this.animationSpec).append(", matchParentSize="), this.matchParentSize, ')');
   }
}
