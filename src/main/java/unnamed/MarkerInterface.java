/*
 * Declares no members of its own and only extends Presentable.
 */
package unnamed;

public interface MarkerInterface extends Presentable {}
