/*
 * Its static initializer builds one AppSetIdManagerFutures companion instance when the class
 * loads.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.java.appsetid.AppSetIdManagerFutures$Companion;

public abstract class AppSetIdFuturesHolder {
  static {
    new AppSetIdManagerFutures$Companion(null);
  }
}
