/*
 * Fills the books fragment's dependencies when it attaches. Attaching calls the base class, builds
 * a component-bound wrapper context once and then runs inject. inject sets promptHelper,
 * sessionManager, chatwootSessionManager and supportNavigator from providers on the app component.
 * The injected flag limits that to one pass per instance, and getContext and onGetLayoutInflater
 * expose contexts tied to this fragment.
 */
package net.galrevo.booking.ui.view.fragments.book;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.RoomDatabases.SessionManager;
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager;
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator;
import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.AppComponent;
import unnamed.BooksComponent;
import unnamed.CompositeHandler;
import unnamed.DialogHelper;

public abstract class Hilt_BooksFragment extends BaseFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;

    private boolean injected = false;

    @Override
    public Context getContext() {
        // With no host this is null, unless the FragmentGetContextFix value is set. Then the wrapper built on
        // the first attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            // Read from the host context at the moment the wrapper is built; later hosts never
            // change it.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Fails when a wrapper already exists whose activity is not the one now attaching; the
        // first attach always passes because no wrapper exists yet.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set before the lookups, so a second call, from the other attach overload or from
            // elsewhere, returns at once.
            injected = true;
            BooksFragment booksFragment = (BooksFragment) this;
            BooksComponent booksComponent = (BooksComponent) this.generatedComponent();
            // The component must also be a CompositeHandler, whose appComponent field holds the
            // providers; otherwise this cast throws before any field is set.
            AppComponent appComponent = ((CompositeHandler) booksComponent).appComponent;
            // Each field takes whatever its provider's get() returns at this point. None of these
            // assignments reads another, so their order carries no dependency.
            booksFragment.promptHelper = (DialogHelper) appComponent.promptHelperProvider.get();
            booksFragment.sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
            booksFragment.chatwootSessionManager = (ChatwootSessionManager) appComponent.chatwootSessionManagerProvider.get();
            booksFragment.supportNavigator = (SupportNavigator) appComponent.supportNavigatorProvider.get();
        }
    }
}
