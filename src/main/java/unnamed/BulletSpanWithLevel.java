/*
 * Value holder for a bullet, its indentation level and a start offset, with equality, hashing and
 * text built from all three fields.
 */
package unnamed;

public final class BulletSpanWithLevel {
   public final androidx.compose.ui.text.c bullet;
   public final int indentationLevel;
   public final int start;

   public BulletSpanWithLevel(androidx.compose.ui.text.c bullet, int indentationLevel, int start) {
      this.bullet = bullet;
      this.indentationLevel = indentationLevel;
      this.start = start;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BulletSpanWithLevel)) {
         return false;
      } else {
         BulletSpanWithLevel span = (BulletSpanWithLevel)other;
         // The bullet is compared through SizedInlineValue.areEqual and the two ints with ==; the
         // first mismatch returns false.
         if (!SizedInlineValue.areEqual(this.bullet, span.bullet)) {
            return false;
         } else if (this.indentationLevel != span.indentationLevel) {
            return false;
         } else {
            return this.start == span.start;
         }
      }
   }

   public int hashCode() {
      // bullet must be non-null here, or hashCode throws NullPointerException; HashCodes.combine
      // folds in indentationLevel, and start is added last.
      int result = this.bullet.hashCode() * 31;
      int combined = HashCodes.combine(this.indentationLevel, result, 31);
      return Integer.hashCode(this.start) + combined;
   }

   public String toString() {
      return StringBuilders.appendAndClose(new StringBuilder("BulletSpanWithLevel(bullet=").append(this.bullet)
            .append(", indentationLevel=").append(this.indentationLevel).append(", start="), this.start, ')');
   }
}
