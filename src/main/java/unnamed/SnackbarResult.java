package unnamed;

public enum SnackbarResult {
   Dismissed,
   ActionPerformed;

   private static final EnumEntries ENTRIES = DateFormatter.enumEntries(values());

   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
