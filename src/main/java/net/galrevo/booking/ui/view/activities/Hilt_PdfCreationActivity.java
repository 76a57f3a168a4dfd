/*
 * Adds Hilt injection to the PDF-creation activity built on PDFCreatorActivity. A
 * context-available listener registered in the constructor runs inject(), which stores
 * billInvNoteRepository. componentManager() lazily creates the one activity component manager used
 * by generatedComponent() and onCreate(); onCreate() takes its SavedStateHandleHolder and sets
 * creation extras when invalid, while onDestroy() clears it. The final view-model factory and
 * onDestroy() cannot be replaced by subclasses.
 */
package net.galrevo.booking.ui.view.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lanrivio.pdfcreator.activity.PDFCreatorActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import net.galrevo.booking.repositories.BillInvNoteRepository;

import unnamed.AppComponent;
import unnamed.ViewModelClassRegistry;

public abstract class Hilt_PdfCreationActivity extends PDFCreatorActivity implements GeneratedComponentManager {
    /**
     * Public, yet it should be read through componentManager() so the lazy creation and locking
     * apply.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_PdfCreationActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires once a context exists, which building the component requires.
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Runs at most once per instance; the repository comes from the app component.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // Casting to ViewModelClassRegistry only reaches its appComponent field; the activity
            // component itself is not used further.
            AppComponent appComponent = ((ViewModelClassRegistry) generatedComponent()).appComponent;
            ((PdfCreationActivity) this).billInvNoteRepository = (BillInvNoteRepository) appComponent.processorProvider.get();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the volatile read avoids the lock after the first call, and the
        // inner check stops a second manager during a race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models are created through this activity's
        // component; final, so subclasses keep it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is taken only when the application exposes a generated component; otherwise
        // it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder receives this activity's default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Guarded because onCreate may have left the holder unset.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
