/*
 * Implements Hilt's activity-retained component contract over one AppComponent. It keeps four
 * lazily created providers that are each cached once made, and it hands out builders for
 * per-activity components. getActivityRetainedLifecycle reads the first provider.
 * activityComponentBuilder returns a fresh ActivityCBuilder tied to this component. That builder
 * must receive an Activity before build produces a ViewModelClassRegistry from the same two
 * components.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The four providers differ only in the id (0 to 3) passed to SingletonProvider2 over the same
 * module.
 */
public final class ScopeComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {
   public final AppComponent module;
   public final ScopeComponent _injectors;
   public final Provider activityRetainedLifecycleProvider;
   public final Provider attachmentsRepositoryProvider;
   public final Provider chequeListStoreProvider;
   public final Provider notificationsRepositoryProvider;

   public ScopeComponent(AppComponent module) {
      this.module = module;
      this._injectors = this;
      // DoubleCheck.provider makes each factory run on its first get and return the same instance
      // afterwards, so nothing is built in this constructor.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SingletonProvider2(module, 0, 0));
      this.attachmentsRepositoryProvider = DoubleCheck.provider(new SingletonProvider2(module, 1, 0));
      this.chequeListStoreProvider = DoubleCheck.provider(new SingletonProvider2(module, 2, 0));
      this.notificationsRepositoryProvider = DoubleCheck.provider(new SingletonProvider2(module, 3, 0));
   }

   @Override
   public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new empty builder; no builder is shared between activities.
      return new ActivityCBuilder(module, this);
   }

   @Override
   public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The unchecked cast relies on provider 0 yielding an ActivityRetainedLifecycle.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
   }

   /**
    * Builds the activity component (ViewModelClassRegistry) of one activity instance.
    */
   private static final class ActivityCBuilder implements ActivityComponentBuilder {
      private final AppComponent appComponent;
      private final ScopeComponent scopeComponent;
      private Activity activity;

      private ActivityCBuilder(AppComponent appComponent, ScopeComponent scopeComponent) {
         this.appComponent = appComponent;
         this.scopeComponent = scopeComponent;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
         // A null activity fails right here with NullPointerException instead of later at build.
         this.activity = Preconditions.checkNotNull(activity);
         return this;
      }

      @Override
      public ActivityComponent build() {
         // Throws if activity was never called, so activity must come before build.
         Preconditions.checkBuilderRequirement(activity, Activity.class);
         return new ViewModelClassRegistry(appComponent, scopeComponent);
      }
   }
}
