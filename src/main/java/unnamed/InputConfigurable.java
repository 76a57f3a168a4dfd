/*
 * Single-method contract for objects that expose an input configuration as an untyped Object.
 */
package unnamed;

public interface InputConfigurable {
    Object getInputConfiguration();
}
