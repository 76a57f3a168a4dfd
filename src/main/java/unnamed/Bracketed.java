/*
 * Holds one string and builds its string form from a "<" prefix, the text and a '>' passed to a
 * helper.
 */
package unnamed;

public final class Bracketed {
   public final String text;

   public Bracketed(String var1) {
      this.text = var1;
   }

   public String toString() {
      StringBuilder var1 = new StringBuilder("<");
      return StringBuilderHelper.wrap(var1, this.text, '>');
   }
}
