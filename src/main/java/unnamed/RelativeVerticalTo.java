package unnamed;

public final class RelativeVerticalTo extends OptionFlags {
   public final float dy;

   public RelativeVerticalTo(float dy) {
      super(3);
      this.dy = dy;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RelativeVerticalTo)) {
            return false;
         }

         RelativeVerticalTo node = (RelativeVerticalTo)other;
         if (Float.compare(this.dy, node.dy) != 0) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return Float.hashCode(this.dy);
   }

   public final String toString() {
      return ComposeTraceCheck.appendAndClose(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
   }
}
