/*
 * The possible outcomes of a navigation attempt. getEntries returns the entry list built once from
 * values() when the class is loaded.
 */
package unnamed;

public enum NavigationOutcome {
   None,
   Cancelled,
   Redirected,
   RedirectCancelled;

   private static final EnumEntryList $ENTRIES = EnumEntryHelper.entriesOf(values());

   public static EnumEntryList getEntries() {
      return NavigationOutcome.$ENTRIES;
   }
}
