package unnamed;

import androidx.lifecycle.Lifecycle;

public final class FragmentLifecycleHolder {
   public int containerId;
   public androidx.fragment.app.r fragment;
   public boolean added;
   public Lifecycle.State maxState;
   public Lifecycle.State currentState;
   public int enterAnimRes;
   public int exitAnimRes;
   public int popEnterAnimRes;
   public int popExitAnimRes;

   public FragmentLifecycleHolder() {
   }

   public FragmentLifecycleHolder(androidx.fragment.app.r fragment, int containerId) {
      this.containerId = containerId;
      this.fragment = fragment;
      this.added = false;
      this.currentState = Lifecycle.State.RESUMED;
      this.maxState = Lifecycle.State.RESUMED;
   }

   public FragmentLifecycleHolder(androidx.fragment.app.r fragment, int containerId, int maxState) {
      this.containerId = containerId;
      this.fragment = fragment;
      this.added = true;
      this.currentState = Lifecycle.State.RESUMED;
      this.maxState = Lifecycle.State.RESUMED;
   }
}
