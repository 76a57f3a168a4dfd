/*
 * A marker interface that adds no members to LambdaType.
 */
package unnamed;

public interface TransitionHost extends LambdaType {}
