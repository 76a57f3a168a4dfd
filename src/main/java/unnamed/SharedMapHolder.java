/*
 * A singleton whose HashMap is created during class initialisation, before INSTANCE is published.
 */
package unnamed;

import java.util.HashMap;

public final class SharedMapHolder {
  public static final SharedMapHolder INSTANCE;

  public HashMap map;

  static {
    SharedMapHolder holder = new SharedMapHolder();
    holder.map = new HashMap<>();
    INSTANCE = holder;
  }
}
