/*
 * Base fragment for FragmentSharedPartnersArchive that supplies a component-aware context and runs
 * one-time injection. initComponentContext creates the context wrapper lazily and caches the
 * get-context flag next to it. Both onAttach overloads call it and then inject, which the injected
 * flag makes idempotent. The Activity overload first confirms that a cached wrapper belongs to the
 * activity now attaching. getContext and onGetLayoutInflater expose that wrapper to callers and to
 * inflated views.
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

import unnamed.SharedPartnersArchiveComponent;

public abstract class Hilt_FragmentSharedPartnersArchive extends BaseFragment {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix = false;
   private boolean injected = false;

   public Context getContext() {
      // A null raw context means the fragment is detached; null is returned then, unless the
      // get-context fix was disabled, which keeps returning the cached wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   public final void initComponentContext() {
      // Runs its body once per fragment instance; the first raw context decides both the wrapper
      // and the disable flag for good.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         // Only the cast and null check happen; nothing is assigned, so a component of the wrong
         // type fails here with ClassCastException.
         SharedPartnersArchiveComponent component = (SharedPartnersArchiveComponent)this.generatedComponent();
         FragmentSharedPartnersArchive archive = (FragmentSharedPartnersArchive)this;
         // Nothing to inject; only checks that the component is present.
         component.getClass();
      }

   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // True when there is no wrapper yet or its activity equals the new one, which covers a first
      // attach and a repeat attach to the same activity.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Throws IllegalStateException on a mismatch, stopping the attach before the stale wrapper
      // could be reused.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The wrapper around the inflater lets views inflated by this fragment resolve the
      // fragment-level component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Wrapper first, then inject, as in the Activity overload, but with no check that the activity
    * is unchanged.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }
}
