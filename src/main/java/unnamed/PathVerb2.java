/*
 * Declares seven path verbs, Move through Done, and exposes them as one cached read-only entries
 * list.
 */
package unnamed;

public enum PathVerb2 {
   Move,
   Line,
   Quadratic,
   Conic,
   Cubic,
   Close,
   Done;

   private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.entriesOf(values());

   public static ExtendedReadOnlyList getEntries() {
      return $ENTRIES;
   }
}
