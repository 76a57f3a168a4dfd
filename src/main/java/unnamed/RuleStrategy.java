/*
 * Immutable pair of a fallback quality and a rule number, with value equality, hashing and a
 * readable form.
 */
package unnamed;

public final class RuleStrategy extends androidx.camera.video.h {
   public final androidx.camera.video.i fallbackQuality;
   public final int fallbackRule;

   public RuleStrategy(androidx.camera.video.i fallbackQuality, int fallbackRule) {
      // A null quality is rejected at construction, so equals and hashCode can dereference it
      // without checks.
      if (fallbackQuality != null) {
         this.fallbackQuality = fallbackQuality;
         this.fallbackRule = fallbackRule;
      } else {
         throw new NullPointerException("Null fallbackQuality");
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o != this) {
         if (o instanceof RuleStrategy) {
            RuleStrategy other = (RuleStrategy)o;
            // Two strategies are equal only when both the quality, compared by its equals, and the
            // rule number match.
            return this.fallbackQuality.equals(other.fallbackQuality) && this.fallbackRule == other.fallbackRule;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int qualityHash = this.fallbackQuality.hashCode();
      // Mixes the quality hash and the rule with the odd constant 1000003; the multiplication
      // wraps on int overflow, which is harmless for a hash.
      return (qualityHash ^ 1000003) * 1000003 ^ this.fallbackRule;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RuleStrategy{fallbackQuality=");
      builder.append(this.fallbackQuality);
      builder.append(", fallbackRule=");
      return builder.append(this.fallbackRule).append("}").toString();
   }
}
