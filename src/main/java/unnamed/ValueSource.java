/*
 * Named contract that exposes its value as a Reference2 through getValue.
 */
package unnamed;

public interface ValueSource extends Named2 {
    Reference2 getValue();
}
