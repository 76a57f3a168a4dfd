/*
 * Base fragment for FragmentSharedPartnersList that provides a component-aware context and
 * performs injection once. Each onAttach overload makes sure initComponentContext has built the
 * cached wrapper and then calls inject, which the injected flag limits to its first run. The
 * Activity overload additionally demands that an existing wrapper's activity match the new one.
 * getContext returns the wrapper while attached, and onGetLayoutInflater clones the inflater into
 * a wrapper so inflated views see the same component.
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

import unnamed.SharedPartnersListComponent;

public abstract class Hilt_FragmentSharedPartnersList extends BaseFragment {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix = false;
   private boolean injected = false;

   public Context getContext() {
      // Yields null while detached; only a disabled get-context fix makes it return the cached
      // wrapper in that state.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   public final void initComponentContext() {
      // Lazily builds the wrapper once; the disable flag comes from the same raw context and is
      // never recomputed.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         // The cast fails with ClassCastException for a component of another type; otherwise there
         // are no fields to set.
         SharedPartnersListComponent component = (SharedPartnersListComponent)this.generatedComponent();
         FragmentSharedPartnersList list = (FragmentSharedPartnersList)this;
         // Nothing to inject; only checks that the component is present.
         component.getClass();
      }

   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // No cached wrapper, or a wrapper from the same activity, passes; a wrapper from another
      // activity signals a fragment retained across activities.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Throws IllegalStateException when sameContext is false, so neither initComponentContext
      // nor inject runs for that attach.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning into a wrapper built around the inflater lets inflated views reach the fragment's
      // component through their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Keeps the same order, wrapper before inject, but does not compare activities.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }
}
