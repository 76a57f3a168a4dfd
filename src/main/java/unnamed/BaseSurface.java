/*
 * Abstract BaseNode subtype that declares no members of its own.
 */
package unnamed;

public abstract class BaseSurface extends BaseNode {
}
