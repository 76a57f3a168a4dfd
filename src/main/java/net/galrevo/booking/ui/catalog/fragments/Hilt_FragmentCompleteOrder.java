/*
 * Injects a prompt helper into FragmentCompleteOrder on attach and gives the fragment contexts
 * wrapped by FragmentComponentManager. Each onAttach overload calls ensureComponentContext before
 * inject, so the wrapper exists when the component is read. The injected flag limits injection to
 * one run per instance. getContext and onGetLayoutInflater both hand out wrapped contexts, and
 * onAttach(Activity) ties the cached wrapper to the activity it was first built for.
 */
package net.galrevo.booking.ui.catalog.fragments;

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
import unnamed.DialogHelper;

import net.galrevo.booking.utilModule.BaseFragment;

public abstract class Hilt_FragmentCompleteOrder extends BaseFragment {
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
      // A fragment first attached to activity A keeps A's wrapper. Attaching it to activity B
      // makes findActivity return A, sets sameActivity false, and the check below throws. A first
      // attach, or a reattach to A, passes.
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
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // With the fix on, a detached fragment reports null instead of the stale wrapper kept from
      // its last attach.
      if (!this.disableGetContextFix && super.getContext() == null) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public void inject() {
      // Both onAttach overloads may run during one attach; this flag makes any second call skip
      // the lookup.
      if (!this.injected) {
         this.injected = true;
         PartnerSelectorListener component = (PartnerSelectorListener) this.generatedComponent();
         ((FragmentCompleteOrder) this).promptHelper = (DialogHelper) ((CompositeHandler) component).appComponent.promptHelperProvider.get();
      }

   }
}
