/*
 * Holds a pair of horizontal alignments, one for the minimized state and one for the expanded
 * state, and gives them value-style equality, hashing and text. The no-argument constructor reads
 * a single alignment from a static field and uses it for both states.
 */
package unnamed;

import androidx.compose.ui.BiasAlignment;

public final class AttachedBehavior extends AlignmentState {
   public final BiasAlignment.Horizontal expandedAlignment;
   public final BiasAlignment.Horizontal minimizedAlignment;

   public AttachedBehavior() {
      androidx.compose.ui.b companion = AlignmentCompanion.COMPANION;
      // getClass() only acts as a null check on the companion, and its result is discarded.
      companion.getClass();
      BiasAlignment.Horizontal alignment = androidx.compose.ui.b.n;
      companion.getClass();
      this.minimizedAlignment = alignment;
      // Both fields point at the same alignment instance, so the two states never differ here.
      this.expandedAlignment = this.minimizedAlignment;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof AttachedBehavior) {
            AttachedBehavior behavior = (AttachedBehavior)other;
            if(Intrinsics.areEqual(this.minimizedAlignment, behavior.minimizedAlignment) && Intrinsics.areEqual(this.expandedAlignment, behavior.expandedAlignment)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Boolean.hashCode(false) seeds the hash with the constant false that toString prints as
      // alwaysMinimize.
      return (Boolean.hashCode(false) * 31 + this.minimizedAlignment.hashCode()) * 31 + this.expandedAlignment.hashCode();
   }

   @Override
   public String toString() {
      return "Attached(alwaysMinimize=" + false + ", minimizedAlignment=" + this.minimizedAlignment + ", expandedAlignment=" + this.expandedAlignment + ")";
   }
}
