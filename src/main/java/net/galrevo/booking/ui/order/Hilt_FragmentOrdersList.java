/*
 * Adds Hilt's fragment plumbing to FragmentOrdersList: an attach-time context wrapper from
 * FragmentComponentManager, wrapped layout inflaters, and an inject step that runs once per
 * instance. inject only casts the generated component to FragmentOrdersListComponent and assigns
 * no fields. A component of the wrong type therefore surfaces as an exception at the first attach.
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

public abstract class Hilt_FragmentOrdersList extends BaseFragment {
   /**
    * Built once from the first attach context and reused by getContext and by the activity check
    * in onAttach(Activity).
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
      // A null wrapper means a first attach, which always passes; otherwise findActivity must
      // return the activity that is now attaching.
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
      // super.onAttach runs first so that super.getContext() is set before the wrapper is built
      // from it.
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
      if (!this.disableGetContextFix && super.getContext() == null) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public void inject() {
      // Repeat calls, including any from the other onAttach overload, return without touching the
      // component.
      if (!this.injected) {
         this.injected = true;
         FragmentOrdersListComponent component = (FragmentOrdersListComponent) this.generatedComponent();
         FragmentOrdersList list = (FragmentOrdersList) this;
         // fails fast if the component is missing
         component.getClass();
      }

   }
}
