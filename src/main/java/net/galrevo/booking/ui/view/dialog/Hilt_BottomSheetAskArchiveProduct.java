package net.galrevo.booking.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

import unnamed.CommonUtils2;
import unnamed.ComposeUtils;
import unnamed.DebugFlags;
import unnamed.FragmentComponentManager;
import unnamed.GeneratedComponentOwner;
import unnamed.InflaterContextWrapper;
import unnamed.ProductComponent;
import unnamed.ViewModelFactory;

/**
 * Base for BottomSheetAskArchiveProduct: a lazy component, a wrapped context and a wrapped
 * inflater. Only that subclass may extend it, because injection casts this to it.
 */
public abstract class Hilt_BottomSheetAskArchiveProduct extends BaseBottomSheetFragment implements GeneratedComponentOwner {
    public InflaterContextWrapper componentContext;
    /**
     * volatile makes the unlocked first check in generatedComponent see a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Never cleared, so a reattached fragment is not injected again.
     */
    public boolean injected = false;

    /**
     * The wrapper is created once. Later calls keep it even after the host changes.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new InflaterContextWrapper(context, this);
            this.disableGetContextFix = DebugFlags.isEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one manager, and the lock is used only until it is set.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null while detached unless the debug flag is set. With the flag, the wrapper is
        // returned, or built, anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ComposeUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper componentContext = this.componentContext;
        // Runs before initComponentContext. The first attach passes with no wrapper; later
        // attaches must resolve to the same activity.
        CommonUtils2.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Guards against injecting twice when both attach overloads run.
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            ProductComponent component = (ProductComponent) generatedComponent();
            BottomSheetAskArchiveProduct product = (BottomSheetAskArchiveProduct) this;
            // getClass() throws NullPointerException for a null component. The cast rejects other
            // subclasses.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here see the wrapper, not the bare host context.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            ProductComponent component = (ProductComponent) generatedComponent();
            BottomSheetAskArchiveProduct product = (BottomSheetAskArchiveProduct) this;
            component.getClass();
        }
    }
}
