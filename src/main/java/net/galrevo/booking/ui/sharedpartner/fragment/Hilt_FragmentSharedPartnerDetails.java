/*
 * Base fragment that hooks FragmentSharedPartnerDetails into Hilt and is the only fragment base
 * shown that injects a field. On attach it builds a component-aware context wrapper once and then
 * injects promptHelper one time, guarded by the injected flag. The Activity overload of onAttach
 * rejects re-attachment to a different activity than the cached wrapper's. getContext and
 * onGetLayoutInflater both hand out that wrapper, so callers and inflated views resolve through
 * the fragment's component.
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

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.SharedPartnerDetailsComponent;

public abstract class Hilt_FragmentSharedPartnerDetails extends BaseFragment {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix = false;
   private boolean injected = false;

   public Context getContext() {
      // Returns null while detached, unless the get-context fix is disabled; in that case the
      // cached wrapper is still returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   public final void initComponentContext() {
      // The wrapper and the disable flag are computed together only on the first call; later
      // raw-context changes are not picked up.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         // The component is cast to CompositeHandler to reach appComponent.promptHelperProvider;
         // its get result, cast to DialogHelper, is set on promptHelper during the first inject
         // only, so the field is not replaced on later attaches.
         SharedPartnerDetailsComponent component = (SharedPartnerDetailsComponent)this.generatedComponent();
         ((FragmentSharedPartnerDetails)this).promptHelper = (DialogHelper)((CompositeHandler)component).appComponent.promptHelperProvider.get();
      }

   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // Passes when no wrapper exists yet or when the wrapper's activity is the one now attaching;
      // anything else means the fragment was kept across activities.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Throws IllegalStateException when the activities differ, before initComponentContext or
      // inject can run again.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater's context is a wrapper built from the inflater, so views get the
      // fragment's component rather than only the activity's.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Creates the wrapper before inject; unlike the Activity overload it performs no activity
    * comparison.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }
}
