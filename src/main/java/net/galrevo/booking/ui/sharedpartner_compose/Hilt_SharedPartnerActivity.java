/*
 * Base ComponentActivity that hooks SharedPartnerActivity into Hilt. The constructor registers
 * inject on the context-available callback. componentManager lazily creates a single
 * ActivityComponentManager under a lock, and generatedComponent, onCreate and the view model
 * factory all go through it. onCreate takes the SavedStateHandleHolder from that manager only when
 * the application implements GeneratedComponentManager. onDestroy, which subclasses cannot
 * override, clears it, so the holder is only used between those two callbacks.
 */
package net.galrevo.booking.ui.sharedpartner_compose;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SharedPartnerActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
   /**
    * Declared volatile so the null check outside the lock sees a fully built manager once another
    * thread has set it.
    */
   public volatile ActivityComponentManager componentManagerHolder;
   private SavedStateHandleHolder savedStateHandleHolder;
   public final Object componentManagerLock = new Object();
   /**
    * Public and mutable, so code outside this class can reset it; inject relies on it staying true
    * after the first call.
    */
   public boolean injected = false;

   public Hilt_SharedPartnerActivity() {
      // Runs inject as soon as a context exists, without subclasses having to call it.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      // Lazily created once, guarded by double-checked locking.
      if (this.componentManagerHolder == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManagerHolder == null) {
               this.componentManagerHolder = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManagerHolder;
   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * This base assigns no fields; the first call only builds the activity component.
    */
   public void inject() {
      if (!injected) {
         // Set before the component lookup, so a call that re-enters during that lookup returns
         // immediately.
         injected = true;
         generatedComponent();
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands view model creation to Hilt's activity factory, with the superclass factory as the
      // delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without an application of this kind the holder field stays null, and onDestroy skips
      // clearing it.
      if (getApplication() instanceof GeneratedComponentManager) {
         savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
         // An invalid holder gets the activity's default creation extras so saved-state handles
         // can be built for view models.
         if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   public final void onDestroy() {
      super.onDestroy();
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }
   }
}
