/*
 * Wires ObBillCreditFragment into Hilt. On attach it builds a context wrapper bound to the
 * fragment, then reads the ObBillCreditComponent and stores a prompt helper from its app component
 * in the subclass's promptHelper field. The same cached wrapper backs getContext, and a fresh one
 * backs each layout inflater. The injected flag keeps injection to the first attach.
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

import onboardingcomponents.ObBillCreditComponent;
import unnamed.DialogHelper;

public abstract class Hilt_ObBillCreditFragment extends BaseFragment {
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
      // Only a later attach can fail here. It fails when the wrapper already exists and resolves
      // to a different activity, so checkState throws instead of reusing a wrapper tied to the old
      // host.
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
      // Cloning keeps the parent inflater's settings while giving inflated views a context bound
      // to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read once, alongside the wrapper, from the attach context; getContext consults it on
         // every later call.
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
      if (!this.injected) {
         this.injected = true;
         ObBillCreditComponent component = (ObBillCreditComponent) this.generatedComponent();
         ((ObBillCreditFragment) this).promptHelper = (DialogHelper) ((CompositeHandler) component).appComponent.promptHelperProvider.get();
      }

   }
}
