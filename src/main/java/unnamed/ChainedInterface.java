/*
 * Marker subtype of BaseChainedInterface that declares no members of its own.
 */
package unnamed;

public interface ChainedInterface extends BaseChainedInterface {
}
