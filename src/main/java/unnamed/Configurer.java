/*
 * Contract for a component that registers its encoders into a supplied EncoderRegistry.
 */
package unnamed;

public interface Configurer {
    public abstract void configure(EncoderRegistry encoderRegistry);
}
