/*
 * Window insets formed by subtracting one set of insets from another side by side, with every side
 * clamped so it never goes below zero. Each getter queries both operands for the same side at call
 * time, so the result follows later changes in either operand. equals and hashCode depend on both
 * operands in order.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class PaddingDifference implements WindowInsetsValues {
   public final WindowInsetsValues minuend;
   public final WindowInsetsValues subtrahend;

   public PaddingDifference(WindowInsetsValues minuend, WindowInsetsValues subtrahend) {
      this.minuend = minuend;
      this.subtrahend = subtrahend;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PaddingDifference)) {
         return false;
      }
      PaddingDifference other = (PaddingDifference) o;
      // Operand order matters: (a - b) equals (b - a) only when a and b are themselves equal.
      return BuilderUtils.safeEquals(other.minuend, this.minuend) && BuilderUtils.safeEquals(other.subtrahend, this.subtrahend);
   }

   @Override
   public final int getBottom(Density density) {
      // Example: a minuend bottom of 48 px and a subtrahend bottom of 60 px give -12, which is
      // clamped to 0.
      return kotlin.ranges.a_2.coerceAtLeast(this.minuend.getBottom(density) - this.subtrahend.getBottom(density), 0);
   }

   @Override
   public final int getLeft(Density density, LayoutDirectionValue layoutDirection) {
      // Left and right also depend on layout direction, which is passed unchanged to both
      // operands.
      return kotlin.ranges.a_2.coerceAtLeast(this.minuend.getLeft(density, layoutDirection) - this.subtrahend.getLeft(density, layoutDirection), 0);
   }

   @Override
   public final int getRight(Density density, LayoutDirectionValue layoutDirection) {
      return kotlin.ranges.a_2.coerceAtLeast(this.minuend.getRight(density, layoutDirection) - this.subtrahend.getRight(density, layoutDirection), 0);
   }

   @Override
   public final int getTop(Density density) {
      return kotlin.ranges.a_2.coerceAtLeast(this.minuend.getTop(density) - this.subtrahend.getTop(density), 0);
   }

   @Override
   public final int hashCode() {
      // Combines the two operand hashes in the same order that equals compares them.
      return this.minuend.hashCode() * 31 + this.subtrahend.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("(");
      builder.append(this.minuend);
      builder.append(" - ");
      builder.append(this.subtrahend);
      builder.append(")");
      return builder.toString();
   }
}
