/*
 * Lazily splits a character sequence into lines, treating \n, \r and the pair \r\n as separators
 * and returning each line without its separator. hasNext finds and caches the next line end until
 * next consumes it. Empty input yields one empty string, and text ending in a separator yields a
 * final empty string, so "a\n" gives "a" then "".
 */
package unnamed;

import java.util.Iterator;

public final class LineSplitIterator implements Iterator, IterableMarker {
   /**
    * 0 means the next line is not located yet, 1 that it is cached, and 2 that iteration has
    * ended.
    */
   public int stage;
   public int position;
   public int lineEnd;
   /**
    * Length of the separator after the cached line: 1 or 2, or -1 when the scan reached the end of
    * the text, which marks that line as the last.
    */
   public int separatorLength;
   public final CharSequence text;

   public LineSplitIterator(CharSequence input) {
      input.getClass();
      this.text = input;
   }

   @Override
   public final boolean hasNext() {
      int stage = this.stage;
      if (stage != 0) {
         return stage == 1;
      }
      int separatorLength = this.separatorLength;
      int newSeparatorLength = 2;
      // A -1 left behind by the previous line means that line ran to the end of the text, so
      // nothing remains.
      if (separatorLength < 0) {
         this.stage = 2;
         return false;
      }
      CharSequence text = this.text;
      int lineEnd = text.length();
      int index = this.position;
      int length = text.length();
      while (true) {
         if (index >= length) {
            newSeparatorLength = -1;
            break;
         }
         char ch = text.charAt(index);
         if (ch != '\n' && ch != '\r') {
            index++;
            continue;
         }
         // a "\r\n" pair counts as one two-character separator
         int next;
         if (ch != '\r' || (next = index + 1) >= text.length() || text.charAt(next) != '\n') {
            newSeparatorLength = 1;
         }
         lineEnd = index;
         break;
      }
      this.stage = 1;
      this.separatorLength = newSeparatorLength;
      this.lineEnd = lineEnd;
      return true;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         this.stage = 0;
         int startIndex = this.lineEnd;
         int startIndex2 = this.position;
         // For "a\r\nb", the first call returns "a" and moves position from 0 to 1 + 2 = 3.
         this.position = this.separatorLength + startIndex;
         return this.text.subSequence(startIndex2, startIndex).toString();
      }
      FailureThrower.throwNoSuchElementEmpty();
      return null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
