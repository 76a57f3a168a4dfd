/*
 * Takes one position and distance pair for each call.
 */
package unnamed;

public interface PositionCollector {
   void addPosition(int position, int distance);
}
