/*
 * Context element that supplies a scale factor and by default reports
 * SwitchableStrategy.kindSeventeen as its key.
 */
package unnamed;

public interface ScaleFactorProvider extends ContextElement {
    float getScaleFactor();

    @Override
    default ContextKey getKey() {
        return SwitchableStrategy.kindSeventeen;
    }
}
