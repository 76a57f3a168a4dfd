/*
 * Prepares ObInvoiceItemsFragment for injection. Each attach makes sure a FragmentComponentManager
 * context wrapper exists, then fills the subclass's promptHelper from the app component reached
 * through ObInvoiceItemsComponent. The wrapper is created once per instance and reused by
 * getContext, while onGetLayoutInflater wraps every inflater it returns. Injection runs on the
 * first attach only.
 */
package net.galrevo.booking.ui.onboarding.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.CompositeHandler;

import net.galrevo.booking.utilModule.BaseFragment;

import onboardingcomponents.ObInvoiceItemsComponent;
import unnamed.DialogHelper;

public abstract class Hilt_ObInvoiceItemsFragment extends BaseFragment {
   /**
    * Null until the first attach. Afterwards it stays set, so getContext can still return it after
    * detach when the fix flag is disabled.
    */
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected = false;

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // For example, a fragment attached to activity A, detached, then attached to A again passes.
      // If it is attached to B instead, findActivity returns A and the check fails.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         // When reached from onAttach or getContext, this runs only once super.getContext() is
         // non-null.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      if (!this.disableGetContextFix && super.getContext() == null) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public void inject() {
      // Later attaches of the same instance skip the lookup and keep the first promptHelper.
      if (!this.injected) {
         this.injected = true;
         ObInvoiceItemsComponent component = (ObInvoiceItemsComponent) this.generatedComponent();
         ((ObInvoiceItemsFragment) this).promptHelper = (DialogHelper) ((CompositeHandler) component).appComponent.promptHelperProvider.get();
      }

   }
}
