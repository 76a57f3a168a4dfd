package unnamed;

public enum DatePickerMode {
   Main,
   Months,
   Years;

   /**
    * Ordinals follow the declared order Main, Months, Years, so reordering the constants changes
    * them.
    */
   private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.entriesOf(values());

   public static ExtendedReadOnlyList getEntries() {
      return $ENTRIES;
   }
}
