/*
 * Maps JavaType ordinals to switch case numbers, MESSAGE to 1 and ENUM to 2. Any other constant
 * stays 0, and a constant missing at run time is skipped.
 */
package unnamed;

public abstract class JavaTypeSwitchMap {
  public static final int[] $SwitchMap$unnamed$JavaType = new int[JavaType.values().length];

  static {
    try {
      $SwitchMap$unnamed$JavaType[JavaType.MESSAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$JavaType[JavaType.ENUM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
