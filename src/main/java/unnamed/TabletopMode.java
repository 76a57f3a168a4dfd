/*
 * Describes the tabletop posture as a value: every object of exactly this class is equal to every
 * other and hashes to 0, and toString prints "TABLETOP" for any of them.
 */
package unnamed;

public final class TabletopMode {
   public static final TabletopMode INSTANCE;

   public TabletopMode() {
      super();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // getClass is compared exactly, so a subclass object never equals this one.
      if (other == null || other.getClass() != TabletopMode.class) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      if (this.equals(INSTANCE)) {
         return "TABLETOP";
      }
      return "UNKNOWN";
   }

   static {
      INSTANCE = new TabletopMode();
   }
}
