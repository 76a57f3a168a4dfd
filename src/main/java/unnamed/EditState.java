/*
 * Value pair of an original and an edited object, either of which may be null, with equality,
 * hashing and text all derived from both fields.
 */
package unnamed;

import java.util.Objects;

public final class EditState {
   public final Object original;
   public final Object edited;

   public EditState(Object original, Object edited) {
      this.original = original;
      this.edited = edited;
   }

   /**
    * Both fields go through Objects.equals, so two states holding null in the same slots are
    * equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditState)) {
         return false;
      } else {
         EditState state = (EditState)other;
         if (!Objects.equals(this.original, state.original)) {
            return false;
         } else {
            return Objects.equals(this.edited, state.edited);
         }
      }
   }

   /**
    * A null field counts as 0; an original hash of 1 with an edited hash of 2 yields 1*31+2 = 33.
    */
   @Override
   public final int hashCode() {
      int editedHash = 0;
      int originalHash;
      if (this.original == null) {
         originalHash = 0;
      } else {
         originalHash = this.original.hashCode();
      }

      if (this.edited != null) {
         editedHash = this.edited.hashCode();
      }

      return originalHash * 31 + editedHash;
   }

   @Override
   public final String toString() {
      return "EditState(original=" + this.original + ", edited=" + this.edited + ")";
   }
}
