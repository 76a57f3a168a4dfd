package net.galrevo.booking.ui.sharedpartner_compose;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.ActivityContextListener;
import unnamed.ComposeUtils;
import unnamed.ViewModelFactory;
import unnamed.hn5;
import unnamed.k7;

/**
 * Compose-side base class. It extends ComponentActivity directly, with a final factory getter and
 * a final onDestroy, so subclasses cannot override either.
 */
public abstract class Hilt_SharedPartnerActivity extends ComponentActivity implements hn5 {
   public volatile k7 componentManagerHolder;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_SharedPartnerActivity() {
      // Registered in the constructor, so the listener exists before any context is available.
      this.addOnContextAvailableListener(new ActivityContextListener((SharedPartnerActivity)this, 10));
   }

   public final k7 componentManager() {
      // Lazily created once, guarded by double-checked locking.
      if (this.componentManagerHolder == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManagerHolder == null) {
               this.componentManagerHolder = new k7(this);
            }
         }
      }

      return this.componentManagerHolder;
   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return ComposeUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Called only after super.onCreate returns.
      this.componentManager().c();
   }

   public final void onDestroy() {
      super.onDestroy();
      // Called only after super.onDestroy returns. Being final, this ordering cannot be changed by
      // subclasses.
      this.componentManager().a();
   }
}
