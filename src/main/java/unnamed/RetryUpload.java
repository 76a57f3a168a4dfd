/*
 * AttachmentIntent carrying an item index; two instances are equal exactly when their indexes
 * match, and the hash is Integer.hashCode of that index, which is the index itself.
 */
package unnamed;

public final class RetryUpload implements AttachmentIntent {
   public final int index;

   public RetryUpload(int index) {
      this.index = index;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RetryUpload)) {
         return false;
      } else {
         RetryUpload retryUpload = (RetryUpload)other;
         return this.index == retryUpload.index;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.index);
   }

   @Override
   public final String toString() {
      return "RetryUpload(index=" + this.index + ")";
   }
}
