/*
 * Pairs a FragmentLifecycleCallbacks instance with a recursive flag; both are fixed at
 * construction.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentLifecycleEntry {
   public final FragmentManager.FragmentLifecycleCallbacks callbacks;
   public final boolean recursive;

   public FragmentLifecycleEntry(FragmentManager.FragmentLifecycleCallbacks callbacks, boolean recursive) {
      this.callbacks = callbacks;
      this.recursive = recursive;
   }
}
