package unnamed;

import androidx.window.extensions.area.ExtensionWindowAreaPresentation;
import androidx.window.reflection.ReflectionUtils;

public abstract class WindowAreaCompat {
   public static boolean isAreaPresentationSupported(Class<?> clazz, int apiLevel) {
      if (apiLevel <= 2) {
         return false;
      } else {
         ReflectionUtils reflectionUtils = ReflectionUtils.INSTANCE;
         return reflectionUtils.validateImplementation$window_release(clazz, ExtensionWindowAreaPresentation.class);
      }
   }
}
