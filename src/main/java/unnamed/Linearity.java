package unnamed;

public final class Linearity {
   public static final LinearityCompanion DEFAULT = new LinearityCompanion();
   public final int value;

   public Linearity(int value) {
      this.value = value;
   }

   public final boolean equals(Object other) {
      if (other instanceof Linearity) {
         Linearity linearity = (Linearity)other;
         int otherValue = linearity.value;
         int ownValue = this.value;
         return ownValue == otherValue;
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   public final String toString() {
      int value = this.value;
      switch (value) {
         case 1:
            return "Linearity.Linear";
         case 2:
            return "Linearity.FontHinting";
         case 3:
            return "Linearity.None";
         default:
            return "Invalid";
      }
   }
}
