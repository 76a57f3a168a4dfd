/*
 * Base fragment for FragmentLiveBills that gives it a Hilt-aware context and performs injection
 * once on attach. Both onAttach overloads build the wrapping context through initComponentContext
 * and then call inject, which a flag guards. The Activity overload first rejects an attach to an
 * activity other than the one the existing wrapper belongs to. getContext returns the wrapper, not
 * the raw context, and onGetLayoutInflater moves the inflater into a wrapper as well.
 */
package net.galrevo.booking.ui.sharedpartner.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.LiveBillsComponent;

public abstract class Hilt_FragmentLiveBills extends BaseFragment {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix = false;
   private boolean injected = false;

   public Context getContext() {
      // While detached the raw context is null, and null is returned. When the get-context fix is
      // disabled, the cached wrapper is returned instead.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   public final void initComponentContext() {
      // Built once; later calls keep the first wrapper even if the raw context changes, and
      // onAttach(Activity) guards against that case.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read from the same raw context and cached together with the wrapper; getContext uses it
         // to choose between null and the wrapper after detach.
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         LiveBillsComponent component = (LiveBillsComponent)this.generatedComponent();
         FragmentLiveBills bills = (FragmentLiveBills)this;
         // Nothing to inject; only checks that the component is present.
         component.getClass();
      }

   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // A missing wrapper counts as a match; a wrapper whose activity differs from the new one
      // means the fragment outlived its previous activity.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // checkState throws IllegalStateException with this message when sameContext is false, so no
      // second wrapper or injection happens.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with a wrapper around the inflater gives views inflated by this fragment a context
      // that resolves the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Same order as the Activity overload, wrapper first and then inject, but with no check on
    * which activity is attaching.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }
}
