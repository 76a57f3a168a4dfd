/*
 * State holder that exposes its current value as a float.
 */
package unnamed;

public interface FloatValueProvider extends StateHolder4 {
    float getFloatValue();
}
