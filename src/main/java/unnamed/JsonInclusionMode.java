package unnamed;

public enum JsonInclusionMode {
   NONE,
   ALL_JSON_OBJECTS,
   POLYMORPHIC;

   private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.createEnumAdapter(values());

   /**
    * Every call returns the same list built from values() when the enum loaded.
    */
   public static ExtendedReadOnlyList getEntries() {
      return $ENTRIES;
   }
}
