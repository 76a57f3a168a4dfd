package unnamed;

import java.util.Objects;

public final class BankFilterOption {
   public final String value;
   public final String label;
   public final boolean selected;

   public BankFilterOption(String value, String label, boolean selected) {
      value.getClass();
      label.getClass();
      this.value = value;
      this.label = label;
      this.selected = selected;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof BankFilterOption)) {
            return false;
         }

         BankFilterOption option = (BankFilterOption)other;
         if (!Objects.equals(this.value, option.value)) {
            return false;
         }

         if (!Objects.equals(this.label, option.label)) {
            return false;
         }

         if (this.selected != option.selected) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      int valueHash = this.value.hashCode();
      return Boolean.hashCode(this.selected) + (valueHash * 31 + this.label.hashCode()) * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("BankFilterOption(value=").append(this.value).append(", label=").append(this.label).append(", selected=");
      builder.append(this.selected);
      builder.append(")");
      return builder.toString();
   }
}
