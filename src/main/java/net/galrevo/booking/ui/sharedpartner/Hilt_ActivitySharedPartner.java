/*
 * Base activity that hooks ActivitySharedPartner into Hilt. The constructor registers inject on
 * the context-available callback. componentManager lazily builds one ActivityComponentManager, and
 * generatedComponent, onCreate and the view model factory all share it. inject runs at most once
 * per instance because of the injected flag, and it only fetches the component. Between onCreate
 * and onDestroy the activity keeps a SavedStateHandleHolder taken from that manager, but only when
 * the application itself implements GeneratedComponentManager; onDestroy clears it.
 */
package net.galrevo.booking.ui.sharedpartner;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import net.galrevo.booking.ui.view.activities.BaseActivity;

import unnamed.ActivitySharedPartnerComponent;

public abstract class Hilt_ActivitySharedPartner extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Declared volatile so a thread that reads a non-null value outside the lock also sees a fully
    * constructed manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Stays null unless onCreate ran with an application that implements GeneratedComponentManager;
    * onDestroy relies on that null check.
    */
   private SavedStateHandleHolder savedStateHandleHolder;
   private boolean injected = false;

   public Hilt_ActivitySharedPartner() {
      // Tying inject to this callback means injection happens when the activity first gets a
      // context, without subclasses having to call it.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      // Lazily created once, guarded by double-checked locking.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Left overridable as the one place the manager is built; componentManager calls it at most
    * once, inside the lock.
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so Hilt's activity factory can create view models and fall
      // back to that factory for the others.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // Because the flag is set before the component lookup, a second call does nothing, even one
      // made during that lookup.
      if (!this.injected) {
         this.injected = true;
         ActivitySharedPartnerComponent component = (ActivitySharedPartnerComponent)this.generatedComponent();
         ActivitySharedPartner partner = (ActivitySharedPartner)this;
         // Nothing to inject; only checks that the component is present.
         component.getClass();
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only an application of that kind can back the manager's SavedStateHandleHolder; otherwise
      // the field keeps its null.
      if (getApplication() instanceof GeneratedComponentManager) {
         savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
         // An invalid holder is given this activity's default creation extras so that saved-state
         // handles can be built for view models.
         if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   public void onDestroy() {
      super.onDestroy();
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }
   }
}
