/*
 * UI effect carrying one message; equality, hash and text form all come from that message alone.
 */
package unnamed;

public final class ShowSnackBarError extends UiEffect {
   public final String message;

   public ShowSnackBarError(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ShowSnackBarError) {
            ShowSnackBarError error = (ShowSnackBarError) other;
            // message must be non-null, because equals and hashCode call methods on it directly.
            if (this.message.equals(error.message)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return "ShowSnackBarError(message=" + this.message + ")";
   }
}
