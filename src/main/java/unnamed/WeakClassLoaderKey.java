/*
 * A map key for a class loader that does not keep the loader alive: it holds the loader weakly and
 * caches its identity hash.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakClassLoaderKey {
   public final int identityHash;
   public final WeakReference loaderRef;

   public WeakClassLoaderKey(ClassLoader classLoader) {
      this.loaderRef = new WeakReference((Object)classLoader);
      this.identityHash = System.identityHashCode((Object)classLoader);
   }

   @Override
   public boolean equals(Object obj) {
      // Loaders are compared by identity. Once both loaders have been collected, any two keys
      // compare equal, because both get() calls return null.
      return obj instanceof WeakClassLoaderKey && this.loaderRef.get() == ((WeakClassLoaderKey)obj).loaderRef.get();
   }

   @Override
   public int hashCode() {
      // The hash is fixed at construction, so it stays stable after the loader is collected.
      return this.identityHash;
   }

   @Override
   public String toString() {
      ClassLoader classLoader = (ClassLoader)this.loaderRef.get();
        if (classLoader != null) {
            String text = classLoader.toString();
            if (text != null) {
                return text;
            }
        }
        // This placeholder is returned once the loader has been collected, or if its toString gave
        // null.
        return "<null>";
   }
}
