package net.galrevo.booking.ui.sharedpartner;

import android.os.Bundle;

import net.galrevo.booking.ui.view.activities.BaseActivity;

import unnamed.ActivityContextListener;
import unnamed.ActivitySharedPartnerComponent;
import unnamed.ComposeUtils;
import unnamed.ViewModelFactory;
import unnamed.hn5;
import unnamed.k7;

/**
 * Base class for the activity. It creates its component on first use and runs lifecycle calls on
 * it.
 */
public abstract class Hilt_ActivitySharedPartner extends BaseActivity implements hn5 {
   private volatile k7 componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public Hilt_ActivitySharedPartner() {
      // Registered in the constructor, so the listener is in place before any context becomes
      // available.
      this.addOnContextAvailableListener(new ActivityContextListener((ActivitySharedPartner)this, 2));
   }

   public final k7 componentManager() {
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
    * Subclasses can override this factory. componentManager() calls it at most once per instance.
    */
   public k7 createComponentManager() {
      return new k7(this);
   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public ViewModelFactory getDefaultViewModelProviderFactory() {
      return ComposeUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The flag makes repeat calls a no-op, so injection runs at most once per activity.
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
      // Runs only after super.onCreate has returned.
      this.componentManager().c();
   }

   public void onDestroy() {
      super.onDestroy();
      // Runs only after super.onDestroy has returned, mirroring onCreate.
      this.componentManager().a();
   }
}
