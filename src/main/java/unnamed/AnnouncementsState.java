/*
 * Immutable value holding an announcements list, a loading flag and an optional error message,
 * with field-by-field equality, a matching hash, a readable text form and a copy helper that keeps
 * chosen fields from an existing instance.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class AnnouncementsState {
   public final List announcements;
   public final boolean isLoading;
   public final String error;

   /**
    * Takes error first, unlike the field order, so positional calls must pass the message before
    * the list.
    */
   public AnnouncementsState(String error, List announcements, boolean isLoading) {
      this.announcements = announcements;
      this.isLoading = isLoading;
      this.error = error;
   }

   /**
    * Bit 1 keeps announcements, bit 2 isLoading and bit 4 error from the source; for example, i =
    * 6 takes the passed list but keeps the source's flag and error.
    */
   public static AnnouncementsState copy$default(AnnouncementsState announcementsState, List announcements, boolean isLoading, String error, int i) {
      if ((i & 1) != 0) {
         announcements = announcementsState.announcements;
      }

      if ((i & 2) != 0) {
         isLoading = announcementsState.isLoading;
      }

      if ((i & 4) != 0) {
         error = announcementsState.error;
      }

      return new AnnouncementsState(error, announcements, isLoading);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnnouncementsState)) {
         return false;
      } else {
         AnnouncementsState state = (AnnouncementsState) other;
         if (!Objects.equals(this.announcements, state.announcements)) {
            return false;
         } else if (this.isLoading != state.isLoading) {
            return false;
         } else if (!Objects.equals(this.error, state.error)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // announcements must be non-null because its hashCode is called directly, while a null error
      // adds 0 to the result.
      int result = HashCodes.combineBoolean(this.announcements.hashCode() * 31, 31, this.isLoading);
      String error = this.error;
      return result + (error == null ? 0 : error.hashCode());
   }

   @Override
   public final String toString() {
      return DataClassHelpers.finishToString(new StringBuilder("AnnouncementsState(announcements=").append(this.announcements)
            .append(", isLoading=").append(this.isLoading).append(", error="), this.error, ")");
   }
}
