/*
 * Exposes one shared InstanceBase through the static INSTANCE field.
 */
package unnamed;

public final class DefaultInstance extends InstanceBase {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
