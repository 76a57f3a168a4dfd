/*
 * Lists the order states in a fixed order. Each state carries a lowercase id string, a display
 * title and a history prompt string, and ENTRIES exposes all five constants as Kotlin EnumEntries.
 */
package unnamed;

public enum OrderStatus {
   PENDING("pending", "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0623\u06cc\u06cc\u062f",
         "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634"),
   ACCEPTED("accepted", "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u0627\u0631\u0633\u0627\u0644",
         "\u062a\u0623\u06cc\u06cc\u062f \u0633\u0641\u0627\u0631\u0634"),
   SHIPPED("shipped", "\u062a\u062d\u0648\u06cc\u0644 \u0634\u062f\u0647",
         "\u062a\u062d\u0648\u06cc\u0644 \u0633\u0641\u0627\u0631\u0634"),
   /**
    * The id here is "canceled" with one l, so matching an id against the constant name's spelling
    * fails for this state.
    */
   CANCELLED("canceled", "\u0644\u063a\u0648 \u0634\u062f\u0647", "\u0644\u063a\u0648 \u0633\u0641\u0627\u0631\u0634"),
   REJECTED("rejected", "\u0631\u062f \u0634\u062f\u0647", "\u0631\u062f \u0633\u0641\u0627\u0631\u0634");

   /**
    * Built once at class load from values(), so it lists the constants in declaration order.
    */
   private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final String id;
   private final String title;
   private final String historyPrompt;

   private OrderStatus(String id, String title, String historyPrompt) {
      this.id = id;
      this.title = title;
      this.historyPrompt = historyPrompt;
   }

   /**
    * Returns the lowercase id given in the constructor, which differs from name(); for example
    * SHIPPED gives "shipped".
    */
   public final String getId() {
      return this.id;
   }

   /**
    * Returns the display title string held for the state, not a value derived from the name.
    */
   public final String getTitle() {
      return this.title;
   }

   public static kotlin.enums.EnumEntries getEntries() {
      return ENTRIES;
   }

   public final String getHistoryPrompt() {
      return this.historyPrompt;
   }
}
