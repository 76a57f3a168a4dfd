/*
 * Read-only iterator that fetches one element ahead. In line mode it reads a line only when none
 * is buffered and remembers the end of input. In rectangle mode it keeps the next rectangle in a
 * reused Rect and returns copies. The mode, fixed by the constructor, decides how current, source
 * and hasPending are used.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;

import java.io.BufferedReader;
import java.util.Iterator;

// Mode 0 iterates the lines of a reader, mode 1 iterates the rectangles of a region.
public final class LineOrRectIterator implements Iterator, MappedMarker {
   public final int mode;
   /**
    * In line mode, the line read but not yet returned, or null; in rectangle mode, the
    * RegionIterator.
    */
   public Object current;
   public final Object source;
   /**
    * In line mode, true once readLine has returned null, so the reader is not read again; in
    * rectangle mode, true while source holds an unreturned rectangle.
    */
   public boolean hasPending;

   public LineOrRectIterator(Region region) {
      this.mode = 1;
      RegionIterator iterator = new RegionIterator(region);
      this.current = iterator;
      this.source = new Rect();
      // Primes the first rectangle so that hasNext needs no advance; an empty region leaves
      // hasPending false at once.
      this.hasPending = iterator.next((Rect)this.source);
   }

   public LineOrRectIterator(InspectorProperties source) {
      this.mode = 0;
      this.source = source;
   }

   @Override
   public final boolean hasNext() {
      switch (this.mode) {
         case 0:
            // Reading only when nothing is buffered keeps repeated hasNext calls from consuming
            // lines.
            if (this.current == null && !this.hasPending) {
               String line;
               try {
                  line = ((BufferedReader)((InspectorProperties) this.source).reader).readLine();
               } catch (Throwable thrown) {
                  // Rethrows a reader IOException unchanged and unchecked, because hasNext cannot
                  // declare it.
                  throw sneakyThrow(thrown);
               }
               this.current = line;
               if (line == null) {
                  this.hasPending = true;
               }
            }

            return this.current != null;
         case 1:
            return this.hasPending;
         default:
            return this.hasPending;
      }
   }

   @Override
   public final Object next() {
      switch (this.mode) {
         case 0:
            if (this.hasNext()) {
               String line = (String)this.current;
               // Clearing the buffer makes the next hasNext read a fresh line.
               this.current = null;
               return line;
            } else {
               IteratorSupport.noMoreElements();
               return null;
            }
         case 1:
            android.graphics.Rect pendingRect = (android.graphics.Rect)this.source;
            if (this.hasPending) {
               // The copy is needed because advancing the RegionIterator overwrites pendingRect.
               android.graphics.Rect rect = new Rect(pendingRect);
               this.hasPending = ((RegionIterator)this.current).next(pendingRect);
               return rect;
            } else {
               throw new IndexOutOfBoundsException();
            }
         default:
            android.graphics.Rect nextRect = (android.graphics.Rect)this.source;
            if (this.hasPending) {
               android.graphics.Rect copy = new Rect(nextRect);
               this.hasPending = ((RegionIterator)this.current).next(nextRect);
               return copy;
            } else {
               throw new IndexOutOfBoundsException();
            }
      }
   }

   @Override
   public final void remove() {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
