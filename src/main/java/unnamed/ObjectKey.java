/*
 * Cache key that wraps one object; its equality, hash code and disk-cache digest are all taken
 * from that object.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
   public final Object value;

   public ObjectKey(Object object) {
      Exceptions.checkNotNull(object, "Argument must not be null");
      this.value = object;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      // The digest uses the bytes of toString, so two values that are unequal under equals but
      // print the same share one disk key.
      digest.update(this.value.toString().getBytes(Key.CHARSET));
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof ObjectKey) {
         ObjectKey other = (ObjectKey)o;
         return this.value.equals(other.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return "ObjectKey{object=" + this.value + "}";
   }
}
