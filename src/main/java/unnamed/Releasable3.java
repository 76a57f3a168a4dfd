/*
 * Single-method contract for objects that can release what they hold.
 */
package unnamed;

public interface Releasable3 {
	
	void release();
}
