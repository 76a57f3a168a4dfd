/*
 * Gives access to a Flow of interactions through one method.
 */
package unnamed;

public interface InteractionsProvider {
    Flow getInteractions();
}
