/*
 * Modifier node that draws into a capture scope. Reacting to measure-result changes is optional
 * and does nothing by default.
 */
package unnamed;

public interface DrawModifierNode extends ModifierNode {
    void draw(CaptureDrawScope captureDrawScope);

    default void onMeasureResultChanged() {
    }
}
