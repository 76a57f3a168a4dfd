/*
 * IllegalArgumentException whose message StringHelpers.concatWithInts builds from fixed text, the
 * index and the limit.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int limit) {
      super(StringHelpers.concatWithInts("Unpaired surrogate at index ", index, limit, " of "));
   }
}
