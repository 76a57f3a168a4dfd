/*
 * Three modes for including JSON: none, every JSON object, or only polymorphic ones.
 */
package unnamed;

public enum JsonInclusionMode {
   NONE,
   ALL_JSON_OBJECTS,
   POLYMORPHIC;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
