package unnamed;

public enum FtsVersion {
   FTS3,
   FTS4;

   private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.createEnumAdapter(values());

   public static ExtendedReadOnlyList getEntries() {
      return $ENTRIES;
   }
}
