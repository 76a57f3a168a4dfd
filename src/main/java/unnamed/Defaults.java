/*
 * Holds a shared MultiTypeHandler built with 19 and a single DefaultValues instance.
 */
package unnamed;

public final class Defaults {
  public static final MultiTypeHandler defaultConfig = new MultiTypeHandler(19);

  public static final DefaultValues INSTANCE = new DefaultValues();
}
