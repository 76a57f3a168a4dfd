package net.galrevo.booking.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

import unnamed.CommonUtils2;
import unnamed.ComposeUtils;
import unnamed.DebugFlags;
import unnamed.FragmentComponentManager;
import unnamed.GeneratedComponentManager;
import unnamed.GeneratedComponentOwner;
import unnamed.InflaterContextWrapper;
import unnamed.PagingListBookComponent;
import unnamed.ViewModelFactory;

/**
 * Base for BottomSheetPagingListBook: a lazy component plus a wrapped context and inflater. Only
 * that subclass may extend it, since injection casts this to it.
 */
public abstract class Hilt_BottomSheetPagingListBook extends BaseBottomSheetFragment implements GeneratedComponentOwner {
    private ContextWrapper componentContext;
    /**
     * volatile lets the first, unlocked check see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Overridable, and called at most once under componentManagerLock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: one manager per fragment, with the lock held only while it is null.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Runs once per instance, however many times the fragment attaches.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            PagingListBookComponent component = (PagingListBookComponent) generatedComponent();
            BottomSheetPagingListBook book = (BottomSheetPagingListBook) this;
            // getClass() throws NullPointerException on a null component. The cast rejects other
            // subclasses.
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached with the flag unset returns null. With the flag set, the wrapper is returned
        // anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new InflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = DebugFlags.isEnabled(super.getContext());
        }
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return ComposeUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Checked before initComponentContext. With no wrapper yet this passes; otherwise the
        // wrapper must resolve to the same activity.
        CommonUtils2.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapper as context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    /**
     * Same manager as componentManager().
     */
    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
