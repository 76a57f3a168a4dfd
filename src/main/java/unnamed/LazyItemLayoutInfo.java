/*
 * Describes one laid-out item of a lazy list by its index, key, offset and size.
 */
package unnamed;

public interface LazyItemLayoutInfo {
   int getIndex();

   Object getKey();

   int getOffset();

   int getSize();
}
