/*
 * Extends ModifierHolder without adding members, serving as a narrower type.
 */
package unnamed;

public interface SharedFlowContract extends ModifierHolder {}
