/*
 * Declares a single close method that takes and returns nothing.
 */
package unnamed;

public interface Releasable2 {
   void close();
}
