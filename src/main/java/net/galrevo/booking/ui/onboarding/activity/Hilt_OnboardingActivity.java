/*
 * Sets up dependency injection for OnboardingActivity through a lazily built
 * ActivityComponentManager. The constructor registers a listener so that inject runs once the
 * activity's context is available, and inject reads the activity component from that manager.
 * onCreate and onDestroy manage a SavedStateHandleHolder taken from the same manager, but only
 * when the application is itself a GeneratedComponentManager. The default view-model factory is
 * wrapped with Hilt's activity factory.
 */
package net.galrevo.booking.ui.onboarding.activity;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import net.galrevo.booking.ui.view.activities.BaseActivity;

import activitycomponents.OnboardingActivityComponent;

public abstract class Hilt_OnboardingActivity extends BaseActivity implements GeneratedComponentManager {
   /**
    * Volatile so that a thread which sees the non-null reference outside the lock also sees the
    * fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private SavedStateHandleHolder savedStateHandleHolder;
   private boolean injected = false;

   public Hilt_OnboardingActivity() {
      // shared listener class; 8 picks the case for this activity
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   public GeneratedComponentManager componentManager() {
      return this.componentManagerInternal();
   }

   public final ActivityComponentManager componentManagerInternal() {
      // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
      // second check inside stops two threads that both saw null from each creating a manager.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable factory; componentManagerInternal calls it at most once per activity instance.
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManagerInternal().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         OnboardingActivityComponent component = (OnboardingActivityComponent) this.generatedComponent();
         OnboardingActivity activity = (OnboardingActivity) this;
         // fails fast if the component is missing
         component.getClass();
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Application application = this.getApplication();
      // Without a GeneratedComponentManager application the holder stays null, and onDestroy
      // relies on that null check.
      if (application instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = this.componentManagerInternal().getSavedStateHandleHolder();
         // An invalid holder is given this activity's default view-model creation extras before it
         // is used.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }
}
