/*
 * Holds book view state for the UI: a MutableStateFlow seeded with an empty BookState is exposed
 * read-only as state, and the two public methods each launch work in viewModelScope on the Default
 * dispatcher without blocking the caller. Work launched this way is cancelled when the view model
 * is cleared.
 */
package net.galrevo.booking.ui.viewModel;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.galrevo.booking.repositories.BookRepository;
import net.galrevo.booking.server.PromptDialogHolder;

import unnamed.BookState;
import unnamed.SuspendActionLambda5;
import unnamed.ViewModelBase;
import androidx.lifecycle.MutableLiveData;

public final class BookViewModelFactory extends ViewModelBase {
    public final BookRepository bookRepository;
    public final PromptDialogHolder serverApi;
    public final MutableStateFlow mutableState;
    public final StateFlow state;
    public final MutableLiveData mutex;

    public BookViewModelFactory(BookRepository bookRepository, SharedPreferences app, PromptDialogHolder serverApi) {
        super();
        this.bookRepository = bookRepository;
        this.serverApi = serverApi;
        this.mutableState = StateFlowKt.MutableStateFlow(new BookState(null, null));
        // asStateFlow gives observers a read-only view, so only code holding mutableState can
        // publish new states.
        state = FlowKt.asStateFlow(this.mutableState);
        mutex = new MutableLiveData();
    }

    public final void refresh() {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // Each call starts a separate coroutine, so overlapping refreshes can run concurrently.
        BuildersKt.launch(viewModelScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SuspendActionLambda5(11, this, null));
    }

    public final void setBookIdAndCurrentBookName(String id) {
        getTAG();
        "setBookIdAndCurrentBookName ".concat(id);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // The id is handed to the launched coroutine; this method returns without waiting for it.
        BuildersKt.launch(viewModelScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                new DeleteBookViewModel$setBookIdAndCurrentBookName$1(this, id, null));
    }
}
