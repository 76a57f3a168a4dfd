package unnamed;

public final class Defaults {
  /**
   * One shared instance, created at class initialization and reused by every caller.
   */
  public static final MultiTypeHandler defaultConfig = new MultiTypeHandler(19);
}
