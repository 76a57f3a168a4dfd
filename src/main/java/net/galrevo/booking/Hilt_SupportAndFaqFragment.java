package net.galrevo.booking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator;
import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.CommonUtils2;
import unnamed.CompositeHandler;
import unnamed.ContextUnwrapper;
import unnamed.DebugFlags;
import unnamed.FragmentComponent;
import unnamed.InflaterContextWrapper;

public abstract class Hilt_SupportAndFaqFragment extends BaseFragment {
  public InflaterContextWrapper componentManager;

  public boolean hasContextFix = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Before attachment this returns null unless the flag was set when the wrapper was built;
    // otherwise callers get the wrapper, not the raw host context.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    // Built only once, from the first attached context; later attaches reuse it.
    if (componentManager == null) {
      componentManager = new InflaterContextWrapper(super.getContext(), this);
      hasContextFix = DebugFlags.isContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Both onAttach overloads call this, so the flag keeps the navigator from being set twice.
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) this.generatedComponent();
      // Pulls the navigator from the singleton component's provider.
      ((SupportAndFaqFragment) this).supportNavigator =
          (SupportNavigator) ((CompositeHandler) component).singletonComponent.supportNavigatorProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper keeps the first context, so reattaching to a different activity fails here.
    CommonUtils2.checkState(componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning makes inflated views see the wrapper context.
    return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }
}
