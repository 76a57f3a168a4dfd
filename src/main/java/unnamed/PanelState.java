package unnamed;

/**
 * Both constants are exposed through a list that is built once from values() when the enum loads.
 */
public enum PanelState {
   Collapsed,
   Expanded;

   private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.createEnumAdapter(values());

   /**
    * Every call returns the same list built from values() when the enum loaded.
    */
   public static ExtendedReadOnlyList getEntries() {
      return $ENTRIES;
   }
}
