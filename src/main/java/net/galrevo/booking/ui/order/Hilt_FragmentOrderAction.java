/*
 * Gives FragmentOrderAction Hilt's fragment context handling and a one-time injection step.
 * Attaching first builds a FragmentComponentManager wrapper around the host context, then inject
 * casts the generated component to NewPartnerConfirmCallback. No field is assigned, so injection
 * here only checks that the component has that type.
 */
package net.galrevo.booking.ui.order;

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

import net.galrevo.booking.utilModule.BaseFragment;

public abstract class Hilt_FragmentOrderAction extends BaseFragment {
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
      // The wrapper from an earlier attach must resolve to the same activity. A different activity
      // means the instance moved across hosts, and the check throws IllegalStateException.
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
      // Each call wraps the inflater's own context, so views inflated for this fragment reach the
      // fragment through their context.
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
      // disableGetContextFix stays false until the first attach, so before then a null host
      // context gives null.
      if (!this.disableGetContextFix && super.getContext() == null) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         NewPartnerConfirmCallback component = (NewPartnerConfirmCallback) this.generatedComponent();
         FragmentOrderAction action = (FragmentOrderAction) this;
         // fails fast if the component is missing
         component.getClass();
      }

   }
}
