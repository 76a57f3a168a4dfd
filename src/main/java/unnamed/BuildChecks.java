/*
 * isAndroidPOrLater is true on SDK level 28 or higher. It is computed once, when the class is
 * initialized.
 */
package unnamed;

import android.os.Build;

public abstract class BuildChecks {
   public static final boolean isAndroidPOrLater;

   static {
      isAndroidPOrLater = Build.VERSION.SDK_INT >= 28;
   }
}
