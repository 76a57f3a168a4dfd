/*
 * Marker interface that adds nothing to the ComposeStateHolder contract.
 */
package unnamed;

public interface ComposeListener extends ComposeStateHolder {}
