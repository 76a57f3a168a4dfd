/*
 * The two states of a panel, collapsed or expanded, exposed through getEntries.
 */
package unnamed;

public enum PanelState {
   Collapsed,
   Expanded;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
