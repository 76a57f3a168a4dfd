/*
 * A single action that takes an input and a callback and returns an untyped result.
 */
package unnamed;

public interface SuspendableAction {
    Object execute(ActionInput input, ActionCallback callback);
}
